/*
 * Loads a vertical sprite-sheet image and its animation metadata, then shows one frame at a time
 * on the GPU texture. load replaces the sheet, builds the frame list and resets playback. tick
 * counts ticks and uploads the next frame when the current frame's time runs out. close frees the
 * image. Uploads must run on the render thread, so load defers the first upload when it is called
 * from anywhere else.
 */
package bridetia.createsabers.item;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.platform.TextureUtil;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.Tickable;
import net.minecraft.client.resources.metadata.animation.AnimationMetadataSection;
import net.minecraft.client.resources.metadata.animation.FrameSize;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

final class AnimatedHiltTexture extends AbstractTexture implements Tickable {
    private final ResourceLocation location;

    private NativeImage sheet;
    private int frameWidth;
    private int frameHeight;
    private List<Frame> frames = List.of();
    private int frameIndex;
    private int ticksInFrame;

    AnimatedHiltTexture(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public void load(ResourceManager resourceManager) throws IOException {
        // Throws if the resource is absent, so load fails with an IOException instead of leaving a
        // texture with no sheet.
        Resource resource = resourceManager.getResourceOrThrow(this.location);
        NativeImage image;
        try (InputStream in = resource.open()) {
            image = NativeImage.read(in);
        }

        AnimationMetadataSection meta = resource
                .metadata()
                .getSection(AnimationMetadataSection.SERIALIZER)
                .orElse(AnimationMetadataSection.EMPTY);
        FrameSize frameSize = meta.calculateFrameSize(image.getWidth(), image.getHeight());

        List<Frame> parsedFrames = new ArrayList<>();
        meta.forEachFrame((index, time) -> parsedFrames.add(new Frame(index, time)));
        // With no frame list in the metadata, each frameHeight-tall strip becomes one frame using
        // the default time; e.g. a 16x64 sheet with 16-pixel frames gives 4 frames, indices 0 to
        // 3. A non-positive height or a sheet shorter than one frame still yields a single frame.
        if (parsedFrames.isEmpty()) {
            int frameCount = frameSize.height() <= 0
                    ? 1
                    : Math.max(image.getHeight() / frameSize.height(), 1);
            for (int i = 0; i < frameCount; i++) {
                parsedFrames.add(new Frame(i, meta.getDefaultFrameTime()));
            }
        }

        // A reload replaces the sheet, so the previous native image is freed first to avoid
        // leaking its memory.
        if (this.sheet != null) {
            this.sheet.close();
        }

        this.sheet = image;
        this.frameWidth = frameSize.width();
        this.frameHeight = frameSize.height();
        this.frames = parsedFrames;
        // Playback restarts because the new frame list may be shorter than the old index.
        this.frameIndex = 0;
        this.ticksInFrame = 0;

        if (!RenderSystem.isOnRenderThreadOrInit()) {
            RenderSystem.recordRenderCall(this::uploadCurrentFrame);
        } else {
            this.uploadCurrentFrame();
        }
    }

    @Override
    public void tick() {
        // A closed texture or a single frame has nothing to animate.
        if (this.sheet == null || this.frames.size() <= 1) {
            return;
        }

        this.ticksInFrame++;
        // Frame time is in ticks; with time 3 the counter reaches 3 on the third tick, then the
        // index advances and wraps to 0 after the last frame.
        if (this.ticksInFrame >= this.frames.get(this.frameIndex).time()) {
            this.ticksInFrame = 0;
            this.frameIndex = (this.frameIndex + 1) % this.frames.size();
            this.uploadCurrentFrame();
        }
    }

    private void uploadCurrentFrame() {
        if (this.sheet == null) {
            return;
        }

        // Texture storage is sized to one frame; the copy then starts at row srcY of the sheet,
        // e.g. frame index 2 with 16-pixel frames reads from row 32.
        TextureUtil.prepareImage(this.getId(), 0, this.frameWidth, this.frameHeight);
        int srcY = this.frames.get(this.frameIndex).index() * this.frameHeight;
        this.sheet.upload(0, 0, 0, 0, srcY, this.frameWidth, this.frameHeight, false, false, false, false);
    }

    @Override
    public void close() {
        if (this.sheet != null) {
            this.sheet.close();
            this.sheet = null;
        }
    }

    /**
     * index is the frame's row slot in the sheet and time is how many ticks it stays on screen.
     */
    private record Frame(int index, int time) {
    }
}
