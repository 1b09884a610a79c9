// Stand-in for Flywheel's Instance.
package dev.engine_room.flywheel.api.instance;

public interface Instance {
	void delete();
}
