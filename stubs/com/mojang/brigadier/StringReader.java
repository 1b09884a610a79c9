// Stand-in for Brigadier's StringReader: the command text.
package com.mojang.brigadier;

public record StringReader(String getString) {
}
