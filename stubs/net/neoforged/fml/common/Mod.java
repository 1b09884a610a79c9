// Stand-in for FML's @Mod: a mod's entry class, constructed by ModLoader.
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String value();
}
