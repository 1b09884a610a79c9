// Stand-in for Brigadier's ParseResults: only the reader is kept.
package com.mojang.brigadier;

public record ParseResults<S>(StringReader getReader) {
}
