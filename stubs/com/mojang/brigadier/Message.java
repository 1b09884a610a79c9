// Stand-in for Brigadier's Message: text for a command user.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
