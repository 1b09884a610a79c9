// Stand-in for NeoForge's RecipeMatcher: one-to-one input/test matching.
package net.neoforged.neoforge.common.util;

import java.util.*;
import java.util.function.Predicate;

public class RecipeMatcher {
	public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
		int n = inputs.size();
		int[] owner = new int[n], ret = new int[n];
		Arrays.fill(owner, -1);
		if (n != tests.size()) return null;
		for (int i = 0; i < n; i++) if (!assign(i, inputs, tests, owner, new boolean[n])) return null;
		for (int t = 0; t < n; t++) ret[owner[t]] = t;
		return ret;
	}
	private static <T> boolean assign(int i, List<T> inputs, List<? extends Predicate<T>> tests, int[] owner, boolean[] seen) {
		for (int t = 0; t < owner.length; t++)
			if (!seen[t] && tests.get(t).test(inputs.get(i)) && (seen[t] = true) && (owner[t] < 0 || assign(owner[t], inputs, tests, owner, seen))) {
				owner[t] = i;
				return true;
			}
		return false;
	}
}
