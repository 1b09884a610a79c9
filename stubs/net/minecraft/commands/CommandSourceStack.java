// Stand-in for Minecraft's CommandSourceStack: who runs a command (no position/permissions here); records failures.
package net.minecraft.commands;

import java.util.*;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
	public final List<Component> failures = new ArrayList<>();

	public void sendFailure(Component message) { failures.add(message); }
}
