package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for the game's renderer; a vertex: texture, position, ARGB colour, u, v, overlay, light, normal. */
public class VertexRecorder implements class_4597 {
    public final List<List<Object>> vertices = new ArrayList<>();

    /** Draws a block entity with the renderer registered for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static VertexRecorder draw(class_2586 blockEntity) {
        VertexRecorder buffers = new VertexRecorder();
        class_827 renderer = BlockEntityRendererRegistry.RENDERERS.get(blockEntity.type).create(new class_5614.class_5615());
        // Always passes tick delta 0 and full light 0xF000F0, where the game's dispatcher passes
        // the light at the block entity's position.
        renderer.method_3569(blockEntity, 0, new class_4587(), buffers, 0xF000F0, class_4608.field_21444);
        return buffers;
    }

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        return new class_4588() {
            private class_4588 add(Object... values) {
                vertices.get(vertices.size() - 1).addAll(List.of(values));
                return this;
            }

            @Override
            public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                vertices.add(new ArrayList<>(List.of(layer.texture())));
                return add(matrix.transformPosition(x, y, z, new Vector3f()));
            }

            @Override
            public class_4588 method_1336(int red, int green, int blue, int alpha) {
                return add(alpha << 24 | red << 16 | green << 8 | blue);
            }

            @Override
            public class_4588 method_22913(float u, float v) {
                return add(u, v);
            }

            @Override
            public class_4588 method_22922(int overlay) {
                return add(overlay);
            }

            @Override
            public class_4588 method_60803(int light) {
                return add(light);
            }

            @Override
            public class_4588 method_22914(float x, float y, float z) {
                return add(new Vector3f(x, y, z));
            }
        };
    }
}
