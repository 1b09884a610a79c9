// Stand-in for AnimationMetadataSection: a texture's .mcmeta animation.
package net.minecraft.client.resources.metadata.animation;

import com.google.gson.*;
import java.util.*;
import net.minecraft.server.packs.metadata.MetadataSectionSerializer;

public class AnimationMetadataSection {
	public static final AnimationMetadataSection EMPTY = new AnimationMetadataSection(List.of(), -1, -1, 1) {
		public FrameSize calculateFrameSize(int width, int height) { return new FrameSize(width, height); }
	};

	public static final MetadataSectionSerializer<AnimationMetadataSection> SERIALIZER = new MetadataSectionSerializer<>() {
		public String getMetadataSectionName() { return "animation"; }

		public AnimationMetadataSection fromJson(JsonObject json) {
			List<int[]> frames = new ArrayList<>();
			for (JsonElement e : json.has("frames") ? json.getAsJsonArray("frames") : new JsonArray())
				frames.add(e.isJsonObject() ? new int[] {e.getAsJsonObject().get("index").getAsInt(), get(e.getAsJsonObject(), "time", -1)} : new int[] {e.getAsInt(), -1});
			// The game also reads interpolate and rejects negative indices and non-positive times,
			// and this stub does neither.
			return new AnimationMetadataSection(frames, get(json, "width", -1), get(json, "height", -1), get(json, "frametime", 1));
		}

		private static int get(JsonObject json, String key, int fallback) { return json.has(key) ? json.get(key).getAsInt() : fallback; }
	};

	private final List<int[]> frames;
	private final int width, height, frameTime;

	public AnimationMetadataSection(List<int[]> frames, int width, int height, int frameTime) {
		this.frames = frames;
		this.width = width;
		this.height = height;
		this.frameTime = frameTime;
	}

	public FrameSize calculateFrameSize(int w, int h) {
		return width == -1 && height == -1 ? new FrameSize(Math.min(w, h), Math.min(w, h)) : new FrameSize(width == -1 ? w : width, height == -1 ? h : height);
	}

	public int getDefaultFrameTime() { return frameTime; }
	public void forEachFrame(FrameOutput out) { frames.forEach(f -> out.accept(f[0], f[1] == -1 ? frameTime : f[1])); }

	public interface FrameOutput {
		void accept(int index, int time);
	}
}
