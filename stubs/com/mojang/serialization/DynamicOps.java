// Stand-in for DFU's DynamicOps: a format to/from a plain-Java tree (Map/List/values).
package com.mojang.serialization;

public interface DynamicOps<T> {
	Object toTree(T value);
	T fromTree(Object tree);
}
