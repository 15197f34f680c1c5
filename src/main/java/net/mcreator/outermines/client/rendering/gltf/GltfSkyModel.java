/*
 * Loads a glTF JSON model through the client resource manager once per location and bakes every
 * triangle primitive into a flat stream of world-space positions and UVs, one batch per primitive,
 * each with a resolved texture. Loading first walks the scene's node tree to compose global
 * matrices, then reads each mesh node's primitives through accessors and buffer views into byte
 * arrays taken from data URIs or sibling resources. Textures come from TextureResolver, which
 * registers decoded images as dynamic textures and falls back to a generated white image. The
 * render methods draw the baked batches against the caller's pose, optionally adding an additive
 * glow pass and a tinted pass for water-named nodes. getOrLoad caches every result, including
 * failed loads, which become invalid models that render nothing.
 */
package net.mcreator.outermines.client.rendering.gltf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class GltfSkyModel {
   /**
    * Keyed by model location; a plain HashMap that stores failed loads too, so a location that
    * failed once is not reloaded while this map lives.
    */
   private static final Map<ResourceLocation, GltfSkyModel> CACHE = new HashMap<>();
   /**
    * glTF accessor componentType codes; readIndexAccessor accepts only the three unsigned integer
    * types, and readFloatAccessor accepts only the float type.
    */
   private static final int GLTF_UNSIGNED_BYTE = 5121;
   private static final int GLTF_UNSIGNED_SHORT = 5123;
   private static final int GLTF_UNSIGNED_INT = 5125;
   private static final int GLTF_FLOAT = 5126;
   private static final int GLTF_MODE_TRIANGLES = 4;
   /**
    * One entry per triangle primitive that produced at least one vertex, in node order and then
    * primitive order; empty for a failed load.
    */
   private final List<MeshBatch> batches;
   /**
    * False only when loadInternal caught an exception; a valid model may still have no batches.
    */
   private final boolean valid;
   private final String debugName;

   private GltfSkyModel(String debugName, List<MeshBatch> batches, boolean valid) {
      this.debugName = debugName;
      this.batches = batches;
      this.valid = valid;
   }

   /**
    * The first call for a location parses and reads resources synchronously on the calling thread;
    * later calls return the same instance. loadInternal never returns null, so an entry is always
    * stored.
    */
   public static GltfSkyModel getOrLoad(ResourceLocation modelLocation) {
      return CACHE.computeIfAbsent(modelLocation, GltfSkyModel::loadInternal);
   }

   public boolean isValid() {
      return this.valid;
   }

   /**
    * Both render methods check this, so invalid or empty models cost nothing at draw time.
    */
   public boolean hasGeometry() {
      return this.valid && !this.batches.isEmpty();
   }

   /**
    * Draws each batch once with a white tint and the given alpha, then puts the shader color back
    * to opaque white and turns blending off so later rendering is not tinted or blended.
    */
   public void render(PoseStack poseStack, float alpha) {
      if (this.hasGeometry()) {
         alpha = Mth.m_14036_(alpha, 0.0F, 1.0F);
         RenderSystem.enableBlend();
         RenderSystem.defaultBlendFunc();
         RenderSystem.setShader(GameRenderer::m_172817_);

         for (MeshBatch batch : this.batches) {
            drawBatch(poseStack, batch, 1.0F, 1.0F, 1.0F, alpha);
         }

         RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
         RenderSystem.disableBlend();
      }
   }

   /**
    * Up to three passes over the same batches: the normal alpha-blended base, an additive warm
    * glow, and a bluish tint on water-named batches. Math.max turns negative boost or reflectivity
    * into zero, and the 0.001 thresholds then skip those passes.
    */
   public void render(PoseStack poseStack, float alpha, float emissiveBoost, float waterReflectivity, float timeSeconds) {
      if (this.hasGeometry()) {
         alpha = Mth.m_14036_(alpha, 0.0F, 1.0F);
         emissiveBoost = Math.max(0.0F, emissiveBoost);
         waterReflectivity = Math.max(0.0F, waterReflectivity);
         RenderSystem.enableBlend();
         RenderSystem.defaultBlendFunc();
         RenderSystem.setShader(GameRenderer::m_172817_);

         for (MeshBatch batch : this.batches) {
            drawBatch(poseStack, batch, 1.0F, 1.0F, 1.0F, alpha);
         }

         if (emissiveBoost > 0.001F) {
            // Glow strength scales with both inputs; for example alpha 0.5 and boost 1 give 0.5 *
            // 1 * 0.72 = 0.36 before Mth.m_14036_ is applied with bounds 0 and 1.
            float glowAlpha = Mth.m_14036_(alpha * emissiveBoost * 0.72F, 0.0F, 1.0F);
            // Additive pass for the glow, weighted by glowAlpha so a faded model glows faintly
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);

            for (MeshBatch batch : this.batches) {
               drawBatch(poseStack, batch, 1.0F, 0.92F, 0.72F, glowAlpha);
            }

            // Restored here so the water pass starts from standard blending rather than inheriting
            // the additive function.
            RenderSystem.defaultBlendFunc();
         }

         // Normal alpha blending layers the tint over the already drawn base geometry instead of
         // brightening it.
         if (waterReflectivity > 0.001F) {
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

            for (MeshBatch batch : this.batches) {
               // Only batches whose node name contains water, ocean or sea get this pass.
               if (batch.isWaterLike()) {
                  // Adding the per-batch phaseOffset to the time term shifts each water batch's
                  // input, so batches with different node names do not pulse in step.
                  float phase = 0.65F + 0.35F * Mth.m_14031_(timeSeconds * 0.85F + batch.phaseOffset);
                  // Example: alpha 1, reflectivity 0.5 and phase 0.65 give 0.325, which is then
                  // passed to Mth.m_14036_ with bounds 0 and 0.35.
                  float waterAlpha = Mth.m_14036_(alpha * waterReflectivity * phase, 0.0F, 0.35F);
                  drawBatch(poseStack, batch, 0.44F, 0.64F, 0.92F, waterAlpha);
               }
            }

            RenderSystem.defaultBlendFunc();
         }

         // The last drawBatch call leaves its tint in the shader color, so this reset keeps it
         // from leaking into later draws.
         RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
         RenderSystem.disableBlend();
      }
   }

   /**
    * Any exception while parsing JSON, loading buffers or reading accessors produces an invalid,
    * empty model and a one-line message on stderr. Texture problems are handled inside
    * TextureResolver and never make the model invalid.
    */
   private static GltfSkyModel loadInternal(ResourceLocation modelLocation) {
      String debugName = modelLocation.toString();

      try {
         JsonObject root = readJson(modelLocation);
         List<byte[]> buffers = loadBuffers(root, modelLocation);
         JsonArray accessors = getArray(root, "accessors");
         JsonArray bufferViews = getArray(root, "bufferViews");
         JsonArray meshes = getArray(root, "meshes");
         JsonArray nodes = getArray(root, "nodes");
         JsonArray scenes = getArray(root, "scenes");
         // Scene 0 is used when the root has no "scene" key.
         int sceneIndex = getInt(root, "scene", 0);
         TextureResolver textures = new TextureResolver(root, modelLocation);
         // Filled completely before any mesh is read, because each primitive's vertices are baked
         // with its node's global matrix.
         Map<Integer, Matrix4f> nodeGlobals = new HashMap<>();
         Matrix4f identity = new Matrix4f();
         // With a valid scene, only nodes reachable from that scene's roots get an entry;
         // otherwise every node is visited as a root with the identity as parent.
         if (sceneIndex >= 0 && sceneIndex < scenes.size()) {
            JsonObject scene = scenes.get(sceneIndex).getAsJsonObject();

            for (JsonElement nodeElem : getArray(scene, "nodes")) {
               collectNodeTransforms(nodeElem.getAsInt(), identity, nodes, nodeGlobals);
            }
         } else {
            for (int i = 0; i < nodes.size(); i++) {
               collectNodeTransforms(i, identity, nodes, nodeGlobals);
            }
         }

         List<MeshBatch> batches = new ArrayList<>();

         // Walks every node, not only those in the chosen scene; a mesh node with no entry in
         // nodeGlobals gets the identity matrix.
         for (int nodeIndex = 0; nodeIndex < nodes.size(); nodeIndex++) {
            JsonObject node = nodes.get(nodeIndex).getAsJsonObject();
            if (node.has("mesh")) {
               int meshIndex = node.get("mesh").getAsInt();
               if (meshIndex >= 0 && meshIndex < meshes.size()) {
                  Matrix4f global = nodeGlobals.getOrDefault(nodeIndex, new Matrix4f());
                  JsonObject mesh = meshes.get(meshIndex).getAsJsonObject();

                  for (JsonElement primitiveElem : getArray(mesh, "primitives")) {
                     JsonObject primitive = primitiveElem.getAsJsonObject();
                     // A missing mode means triangles, as in glTF; other modes such as lines or
                     // strips are skipped without error.
                     int mode = getInt(primitive, "mode", GLTF_MODE_TRIANGLES);
                     if (mode == GLTF_MODE_TRIANGLES) {
                        JsonObject attrs = primitive.getAsJsonObject("attributes");
                        // Primitives without attributes or without POSITION are skipped rather
                        // than failing the load.
                        if (attrs != null && attrs.has("POSITION")) {
                           int positionAccessor = attrs.get("POSITION").getAsInt();
                           int uvAccessor = attrs.has("TEXCOORD_0") ? attrs.get("TEXCOORD_0").getAsInt() : -1;
                           int indexAccessor = primitive.has("indices") ? primitive.get("indices").getAsInt() : -1;
                           int materialIndex = primitive.has("material") ? primitive.get("material").getAsInt() : -1;
                           // A non-float accessor or one with fewer than three components throws
                           // here, which fails the whole model.
                           float[] positions = readFloatAccessor(positionAccessor, 3, accessors, bufferViews, buffers);
                           // A null UV array makes buildTriangleStream write 0, 0 for every
                           // vertex.
                           float[] uvs = uvAccessor >= 0 ? readFloatAccessor(uvAccessor, 2, accessors, bufferViews, buffers) : null;
                           int vertexCount = positions.length / 3;
                           if (vertexCount <= 0) {
                              continue;
                           }

                           // Non-indexed primitives get the indices 0 to n-1, cut down to a whole
                           // number of triangles.
                           int[] indices = indexAccessor >= 0
                              ? readIndexAccessor(indexAccessor, accessors, bufferViews, buffers)
                              : buildSequentialIndices(vertexCount);
                           // Fewer than three indices cannot form a triangle.
                           if (indices.length < 3) {
                              continue;
                           }

                           // Indices are expanded here, so shared vertices are duplicated and
                           // drawing needs no index buffer.
                           float[] triangleStream = buildTriangleStream(positions, uvs, indices, global);
                           // Empty when every index was negative or out of range.
                           if (triangleStream.length == 0) {
                              continue;
                           }

                           // Resolved per primitive; the resolver caches per image index, so
                           // primitives that share an image share one registered texture.
                           ResourceLocation texture = textures.resolvePrimitiveTexture(materialIndex);
                           // The node name decides whether the batch gets the water pass and sets
                           // its phase offset.
                           String nodeName = getString(node, "name", "");
                           batches.add(new MeshBatch(texture, triangleStream, nodeName));
                        }
                     }
                  }
               }
            }
         }

         return new GltfSkyModel(debugName, batches, true);
      } catch (Exception ex) {
         System.err.println("[Outer Mines] Failed loading GLTF sky model " + debugName + ": " + ex.getMessage());
         return new GltfSkyModel(debugName, List.of(), false);
      }
   }

   /**
    * Emits five floats per usable index: x, y, z after the transform, then u, v. An index that is
    * negative or past the position data is dropped without output; a missing UV pair gives 0, 0.
    * For example, indices [0, 1, 2] over three positions produce 15 floats.
    */
   private static float[] buildTriangleStream(float[] positions, float[] uvs, int[] indices, Matrix4f transform) {
      List<Float> out = new ArrayList<>(indices.length * 5);
      Vector3f temp = new Vector3f();

      for (int idx : indices) {
         if (idx >= 0) {
            int pBase = idx * 3;
            if (pBase + 2 < positions.length) {
               temp.set(positions[pBase], positions[pBase + 1], positions[pBase + 2]);
               // JOML's transformPosition treats the point as w = 1, so the node's translation is
               // applied along with rotation and scale.
               transform.transformPosition(temp);
               float u = 0.0F;
               float v = 0.0F;
               if (uvs != null) {
                  int uvBase = idx * 2;
                  if (uvBase + 1 < uvs.length) {
                     u = uvs[uvBase];
                     v = uvs[uvBase + 1];
                  }
               }

               out.add(temp.x);
               out.add(temp.y);
               out.add(temp.z);
               out.add(u);
               out.add(v);
            }
         }
      }

      // Unboxes into a primitive array, which is what MeshBatch stores and drawBatch reads.
      float[] array = new float[out.size()];

      for (int i = 0; i < out.size(); i++) {
         array[i] = out.get(i);
      }

      return array;
   }

   /**
    * Example: 7 vertices give 7 / 3 * 3 = 6 indices, 0 to 5, so the seventh vertex is never drawn.
    */
   private static int[] buildSequentialIndices(int vertexCount) {
      int[] out = new int[vertexCount / 3 * 3];

      for (int i = 0; i < out.length; i++) {
         out[i] = i;
      }

      return out;
   }

   /**
    * Depth-first walk that stores parent * local for each node and passes that result down to its
    * children; out-of-range indices are ignored.
    */
   private static void collectNodeTransforms(int nodeIndex, Matrix4f parent, JsonArray nodes, Map<Integer, Matrix4f> globals) {
      if (nodeIndex >= 0 && nodeIndex < nodes.size()) {
         JsonObject node = nodes.get(nodeIndex).getAsJsonObject();
         Matrix4f local = parseNodeTransform(node);
         // JOML's mul changes its receiver, so copying the parent first keeps it unchanged for the
         // remaining siblings.
         Matrix4f global = new Matrix4f(parent).mul(local);
         globals.put(nodeIndex, global);

         for (JsonElement childElem : getArray(node, "children")) {
            collectNodeTransforms(childElem.getAsInt(), global, nodes, globals);
         }
      }
   }

   /**
    * A 16-entry "matrix" takes precedence over translation, rotation and scale; a matrix of any
    * other size falls through to them.
    */
   private static Matrix4f parseNodeTransform(JsonObject node) {
      if (node.has("matrix")) {
         JsonArray m = node.getAsJsonArray("matrix");
         if (m.size() == 16) {
            Matrix4f mat = new Matrix4f();
            // glTF stores matrices column-major, and JOML's mCR setters name column C and row R,
            // so element k lands in column k / 4, row k % 4.
            mat.m00(m.get(0).getAsFloat());
            mat.m01(m.get(1).getAsFloat());
            mat.m02(m.get(2).getAsFloat());
            mat.m03(m.get(3).getAsFloat());
            mat.m10(m.get(4).getAsFloat());
            mat.m11(m.get(5).getAsFloat());
            mat.m12(m.get(6).getAsFloat());
            mat.m13(m.get(7).getAsFloat());
            mat.m20(m.get(8).getAsFloat());
            mat.m21(m.get(9).getAsFloat());
            mat.m22(m.get(10).getAsFloat());
            mat.m23(m.get(11).getAsFloat());
            mat.m30(m.get(12).getAsFloat());
            mat.m31(m.get(13).getAsFloat());
            mat.m32(m.get(14).getAsFloat());
            mat.m33(m.get(15).getAsFloat());
            return mat;
         }
      }

      // A missing or short array leaves the identity default for that part.
      float tx = 0.0F;
      float ty = 0.0F;
      float tz = 0.0F;
      if (node.has("translation")) {
         JsonArray t = node.getAsJsonArray("translation");
         if (t.size() >= 3) {
            tx = t.get(0).getAsFloat();
            ty = t.get(1).getAsFloat();
            tz = t.get(2).getAsFloat();
         }
      }

      // JOML takes the components as x, y, z, w, the same order as the glTF rotation array; this
      // default is the identity rotation.
      Quaternionf q = new Quaternionf(0.0F, 0.0F, 0.0F, 1.0F);
      if (node.has("rotation")) {
         JsonArray r = node.getAsJsonArray("rotation");
         if (r.size() >= 4) {
            q = new Quaternionf(r.get(0).getAsFloat(), r.get(1).getAsFloat(), r.get(2).getAsFloat(), r.get(3).getAsFloat());
         }
      }

      float sx = 1.0F;
      float sy = 1.0F;
      float sz = 1.0F;
      if (node.has("scale")) {
         JsonArray s = node.getAsJsonArray("scale");
         if (s.size() >= 3) {
            sx = s.get(0).getAsFloat();
            sy = s.get(1).getAsFloat();
            sz = s.get(2).getAsFloat();
         }
      }

      // The composed matrix is T * R * S, so points are scaled first, then rotated, then
      // translated.
      return new Matrix4f().translate(tx, ty, tz).rotate(q).scale(sx, sy, sz);
   }

   /**
    * Element i, component c is read from absoluteByteOffset + i * stride + c * 4. Only the first
    * expectedComponents are copied, so a VEC4 position accessor yields just its x, y, z. Example:
    * offset 0, stride 12, element 2, component 1 gives byte 28.
    */
   private static float[] readFloatAccessor(int accessorIndex, int expectedComponents, JsonArray accessors, JsonArray bufferViews, List<byte[]> buffers) {
      AccessorRef ref = AccessorRef.from(accessorIndex, accessors, bufferViews);
      if (ref.componentType != GLTF_FLOAT) {
         throw new IllegalStateException("Expected FLOAT accessor for index " + accessorIndex);
      } else if (ref.componentCount < expectedComponents) {
         throw new IllegalStateException("Accessor " + accessorIndex + " has too few components");
      } else {
         // A view without a "buffer" key gives index -1, and the lookup then throws, which fails
         // the load.
         byte[] raw = buffers.get(ref.bufferIndex);
         // glTF binary data is little-endian, while a ByteBuffer reads big-endian by default.
         ByteBuffer bb = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
         float[] out = new float[ref.count * expectedComponents];
         int offset = ref.absoluteByteOffset;

         for (int i = 0; i < ref.count; i++) {
            int elemBase = offset + i * ref.stride;

            for (int c = 0; c < expectedComponents; c++) {
               out[i * expectedComponents + c] = bb.getFloat(elemBase + c * 4);
            }
         }

         return out;
      }
   }

   /**
    * Reads scalar indices of any of the three unsigned types at absoluteByteOffset + i * stride,
    * widened to int.
    */
   private static int[] readIndexAccessor(int accessorIndex, JsonArray accessors, JsonArray bufferViews, List<byte[]> buffers) {
      AccessorRef ref = AccessorRef.from(accessorIndex, accessors, bufferViews);
      if (ref.componentCount != 1) {
         throw new IllegalStateException("Index accessor must be SCALAR");
      } else {
         byte[] raw = buffers.get(ref.bufferIndex);
         ByteBuffer bb = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
         int[] out = new int[ref.count];
         int offset = ref.absoluteByteOffset;

         for (int i = 0; i < ref.count; i++) {
            int elemBase = offset + i * ref.stride;
            switch (ref.componentType) {
               case GLTF_UNSIGNED_BYTE:
                  // The mask keeps a byte of 200 as 200 instead of letting Java's sign extension
                  // turn it into -56.
                  out[i] = bb.get(elemBase) & 255;
                  break;
               case GLTF_UNSIGNED_SHORT:
                  out[i] = bb.getShort(elemBase) & 65535;
                  break;
               case GLTF_UNSIGNED_INT:
                  // Read as a signed int, so values above Integer.MAX_VALUE come out negative and
                  // buildTriangleStream drops them.
                  out[i] = bb.getInt(elemBase);
                  break;
               default:
                  throw new IllegalStateException("Unsupported index componentType " + ref.componentType);
            }
         }

         return out;
      }
   }

   /**
    * The list order matches the glTF buffer indices that bufferViews refer to. A buffer without a
    * uri throws and fails the whole model.
    */
   private static List<byte[]> loadBuffers(JsonObject root, ResourceLocation modelLocation) throws Exception {
      List<byte[]> out = new ArrayList<>();

      for (JsonElement elem : getArray(root, "buffers")) {
         JsonObject buffer = elem.getAsJsonObject();
         String uri = getString(buffer, "uri", "");
         if (uri.isEmpty()) {
            throw new IllegalStateException("GLTF buffer without uri is unsupported for " + modelLocation);
         }

         if (uri.startsWith("data:")) {
            out.add(decodeDataUri(uri));
         } else {
            // Relative URIs are resolved against the model's own folder in the same namespace.
            ResourceLocation external = resolveSiblingResource(modelLocation, uri);
            out.add(readResourceBytes(external));
         }
      }

      return out;
   }

   /**
    * Looks the model up through the client's resource manager; try-with-resources closes the
    * stream and reader even when parsing throws.
    */
   private static JsonObject readJson(ResourceLocation modelLocation) throws Exception {
      Optional<Resource> resource = Minecraft.m_91087_().m_91098_().m_213713_(modelLocation);
      if (resource.isEmpty()) {
         throw new IllegalStateException("Resource not found: " + modelLocation);
      } else {
         try (
            InputStream in = resource.get().m_215507_();
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
         ) {
            return new JsonParser().parse(reader).getAsJsonObject();
         }
      }
   }

   private static byte[] readResourceBytes(ResourceLocation location) throws Exception {
      Optional<Resource> resource = Minecraft.m_91087_().m_91098_().m_213713_(location);
      if (resource.isEmpty()) {
         throw new IllegalStateException("Resource not found: " + location);
      } else {
         try (InputStream in = resource.get().m_215507_()) {
            return in.readAllBytes();
         }
      }
   }

   /**
    * Throws IllegalArgumentException from Base64 decoding when the payload is not valid Base64.
    */
   private static byte[] decodeDataUri(String uri) {
      // Everything after the first comma is Base64-decoded. The media type and any ";base64"
      // marker are not checked.
      int comma = uri.indexOf(',');
      if (comma < 0) {
         throw new IllegalArgumentException("Invalid data URI");
      } else {
         String payload = uri.substring(comma + 1);
         return Base64.getDecoder().decode(payload);
      }
   }

   /**
    * Example: model path models/sky/planet.gltf with uri ../tex/a.png gives folder models/sky/,
    * merged path models/tex/a.png, and the model's namespace is kept.
    */
   private static ResourceLocation resolveSiblingResource(ResourceLocation modelLocation, String relativePath) {
      String basePath = modelLocation.m_135815_();
      int split = basePath.lastIndexOf('/');
      String folder = split >= 0 ? basePath.substring(0, split + 1) : "";
      String merged = normalizePath(folder + relativePath);
      return ResourceLocation.parse(modelLocation.m_135827_() + ":" + merged);
   }

   /**
    * Backslashes become slashes, empty and "." segments are dropped, and ".." removes the previous
    * segment; a ".." with nothing before it is dropped, so the result cannot climb above the
    * namespace root.
    */
   private static String normalizePath(String path) {
      String[] parts = path.replace('\\', '/').split("/");
      List<String> out = new ArrayList<>();

      for (String p : parts) {
         if (!p.isEmpty() && !".".equals(p)) {
            if ("..".equals(p)) {
               if (!out.isEmpty()) {
                  out.remove(out.size() - 1);
               }
            } else {
               out.add(p);
            }
         }
      }

      return String.join("/", out);
   }

   private static JsonArray getArray(JsonObject obj, String key) {
      // Missing keys and non-array values both give a fresh empty array, so loops over optional
      // glTF sections just run zero times.
      return obj != null && obj.has(key) && obj.get(key).isJsonArray() ? obj.getAsJsonArray(key) : new JsonArray();
   }

   private static int getInt(JsonObject obj, String key, int def) {
      // A key that is present but not a number makes Gson's getAsInt throw instead of returning
      // the default.
      return obj != null && obj.has(key) ? obj.get(key).getAsInt() : def;
   }

   private static String getString(JsonObject obj, String key, String def) {
      return obj != null && obj.has(key) ? obj.get(key).getAsString() : def;
   }

   /**
    * Unknown type strings count as one component.
    */
   private static int componentsForType(String type) {
      return switch (type) {
         case "SCALAR" -> 1;
         case "VEC2" -> 2;
         case "VEC3" -> 3;
         case "VEC4", "MAT2" -> 4;
         case "MAT3" -> 9;
         case "MAT4" -> 16;
         default -> 1;
      };
   }

   /**
    * Unknown codes throw, including the -1 that AccessorRef uses when componentType is missing.
    */
   private static int componentSizeBytes(int componentType) {
      return switch (componentType) {
         case GLTF_UNSIGNED_BYTE -> 1;
         case GLTF_UNSIGNED_SHORT -> 2;
         case GLTF_UNSIGNED_INT, GLTF_FLOAT -> 4;
         default -> throw new IllegalStateException("Unsupported GLTF componentType " + componentType);
      };
   }

   /**
    * Binds the batch texture to slot 0 and sets the tint, which the position-texture shader
    * multiplies with the sampled color. Vertices go through the current top pose matrix, so the
    * baked model coordinates are drawn relative to the caller's transform.
    */
   private static void drawBatch(PoseStack poseStack, MeshBatch batch, float r, float g, float b, float a) {
      RenderSystem.setShaderTexture(0, batch.texture);
      RenderSystem.setShaderColor(r, g, b, a);
      Tesselator tesselator = Tesselator.m_85913_();
      BufferBuilder buffer = tesselator.m_85915_();
      buffer.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85817_);
      Matrix4f pose = poseStack.m_85850_().m_252922_();
      float[] v = batch.vertices;

      // Vertices are packed as x, y, z, u, v
      for (int i = 0; i + 4 < v.length; i += 5) {
         buffer.m_252986_(pose, v[i], v[i + 1], v[i + 2]).m_7421_(v[i + 3], v[i + 4]).m_5752_();
      }

      tesselator.m_85914_();
   }

   /**
    * Byte layout of one accessor; absoluteByteOffset is the view's offset plus the accessor's own
    * offset.
    */
   private record AccessorRef(int bufferIndex, int absoluteByteOffset, int stride, int count, int componentType, int componentCount) {
      static AccessorRef from(int accessorIndex, JsonArray accessors, JsonArray bufferViews) {
         if (accessorIndex >= 0 && accessorIndex < accessors.size()) {
            JsonObject accessor = accessors.get(accessorIndex).getAsJsonObject();
            int viewIndex = getInt(accessor, "bufferView", -1);
            if (viewIndex >= 0 && viewIndex < bufferViews.size()) {
               JsonObject view = bufferViews.get(viewIndex).getAsJsonObject();
               int bufferIndex = getInt(view, "buffer", -1);
               int viewByteOffset = getInt(view, "byteOffset", 0);
               int accessorByteOffset = getInt(accessor, "byteOffset", 0);
               int componentType = getInt(accessor, "componentType", -1);
               int count = getInt(accessor, "count", 0);
               int componentCount = componentsForType(getString(accessor, "type", "SCALAR"));
               int elementSize = componentSizeBytes(componentType) * componentCount;
               // Without byteStride, elements are tightly packed: FLOAT VEC3 gives 4 * 3 = 12
               // bytes, FLOAT VEC2 gives 8.
               int stride = getInt(view, "byteStride", elementSize);
               return new AccessorRef(bufferIndex, viewByteOffset + accessorByteOffset, stride, count, componentType, componentCount);
            } else {
               throw new IllegalStateException("Accessor without valid bufferView: " + accessorIndex);
            }
         } else {
            throw new IllegalStateException("Accessor out of range: " + accessorIndex);
         }
      }
   }

   /**
    * One drawable primitive; vertices hold the packed x, y, z, u, v stream.
    */
   private record MeshBatch(ResourceLocation texture, float[] vertices, String nodeName, float phaseOffset) {
      MeshBatch(ResourceLocation texture, float[] vertices, String nodeName) {
         // A null name becomes empty. The offset is |hashCode| % 1000 * 0.005, which falls between
         // 0 and 4.995; an empty name has hash 0 and gives 0. Math.abs of Integer.MIN_VALUE stays
         // negative, so that one hash gives a negative offset.
         this(texture, vertices, nodeName == null ? "" : nodeName, Math.abs((nodeName == null ? "" : nodeName).hashCode()) % 1000 * 0.005F);
      }

      /**
       * Case-insensitive substring test using the default locale, so a name like Seafloor_Mesh
       * also counts as water.
       */
      boolean isWaterLike() {
         String lower = this.nodeName.toLowerCase();
         return lower.contains("water") || lower.contains("ocean") || lower.contains("sea");
      }
   }

   /**
    * Serves a single model load: it maps a material index to its base color image and registers
    * each image at most once per load.
    */
   private static final class TextureResolver {
      private final JsonArray images;
      private final JsonArray textures;
      private final JsonArray materials;
      private final ResourceLocation sourceModel;
      /**
       * Keyed by image index, so primitives that reuse an image decode and register it only once.
       */
      private final Map<Integer, ResourceLocation> imageTextureCache = new HashMap<>();
      /**
       * Created on first need and then reused for the rest of the load.
       */
      private ResourceLocation whiteFallback;

      TextureResolver(JsonObject root, ResourceLocation sourceModel) {
         this.images = getArray(root, "images");
         this.textures = getArray(root, "textures");
         this.materials = getArray(root, "materials");
         this.sourceModel = sourceModel;
      }

      /**
       * Follows material, pbrMetallicRoughness, baseColorTexture, texture and then source. If that
       * yields no image, the model's first image is used when any exist; otherwise, or on
       * malformed JSON, the white fallback. Example: a material without pbr data in a model with
       * two images uses image 0.
       */
      ResourceLocation resolvePrimitiveTexture(int materialIndex) {
         try {
            int imageIndex = -1;
            if (materialIndex >= 0 && materialIndex < this.materials.size()) {
               JsonObject material = this.materials.get(materialIndex).getAsJsonObject();
               JsonObject pbr = material.has("pbrMetallicRoughness") ? material.getAsJsonObject("pbrMetallicRoughness") : null;
               if (pbr != null && pbr.has("baseColorTexture")) {
                  JsonObject baseColorTexture = pbr.getAsJsonObject("baseColorTexture");
                  int texIndex = getInt(baseColorTexture, "index", -1);
                  if (texIndex >= 0 && texIndex < this.textures.size()) {
                     JsonObject texture = this.textures.get(texIndex).getAsJsonObject();
                     imageIndex = getInt(texture, "source", -1);
                  }
               }
            }

            if (imageIndex < 0 && this.images.size() > 0) {
               imageIndex = 0;
            }

            if (imageIndex >= 0) {
               // loadImageTexture never returns null, so computeIfAbsent always stores the result,
               // including a fallback.
               return this.imageTextureCache.computeIfAbsent(imageIndex, this::loadImageTexture);
            }
         } catch (Exception e) {
            // Malformed material data falls back to the white texture
         }

         return this.getWhiteFallback();
      }

      /**
       * Decodes an embedded or sibling image and registers it as a dynamic texture. Any failure,
       * including a missing uri or an undecodable image, returns the white fallback instead of
       * throwing.
       */
      private ResourceLocation loadImageTexture(int imageIndex) {
         try {
            if (imageIndex < 0 || imageIndex >= this.images.size()) {
               return this.getWhiteFallback();
            }

            JsonObject image = this.images.get(imageIndex).getAsJsonObject();
            String uri = getString(image, "uri", "");
            byte[] data;
            if (uri.startsWith("data:")) {
               data = decodeDataUri(uri);
            } else {
               if (uri.isEmpty()) {
                  return this.getWhiteFallback();
               }

               ResourceLocation external = resolveSiblingResource(this.sourceModel, uri);
               data = readResourceBytes(external);
            }

            NativeImage nativeImage;
            try (InputStream in = new ByteArrayInputStream(data)) {
               nativeImage = NativeImage.m_85058_(in);
            }

            // Example: path models/sky/planet.gltf becomes models_sky_planet_gltf, giving
            // outer_mines:dynamic/sky/models_sky_planet_gltf_0 for image 0. The namespace is not
            // part of the id, so identical paths in two namespaces map to the same id.
            ResourceLocation textureId = ResourceLocation.parse(
               "outer_mines:dynamic/sky/" + sanitize(this.sourceModel.m_135815_()) + "_" + imageIndex
            );
            Minecraft.m_91087_().m_91097_().m_118495_(textureId, new DynamicTexture(nativeImage));
            return textureId;
         } catch (Exception ex) {
            return this.getWhiteFallback();
         }
      }

      /**
       * Builds a 1 by 1 image whose pixel is written as -1 (all bits set) and registers it once
       * per resolver under a fixed id.
       */
      private ResourceLocation getWhiteFallback() {
         if (this.whiteFallback != null) {
            return this.whiteFallback;
         } else {
            try {
               NativeImage white = new NativeImage(1, 1, true);
               white.m_84988_(0, 0, -1);
               this.whiteFallback = ResourceLocation.parse("outer_mines:dynamic/sky/white_fallback");
               Minecraft.m_91087_().m_91097_().m_118495_(this.whiteFallback, new DynamicTexture(white));
               return this.whiteFallback;
            } catch (Exception ex) {
               // This path does not set whiteFallback, so the next call tries to register the
               // fallback again.
               return ResourceLocation.parse("minecraft:textures/misc/white.png");
            }
         }
      }

      /**
       * Flattens slashes, backslashes and dots to underscores and lower-cases the path so it fits
       * inside a single texture id segment.
       */
      private static String sanitize(String path) {
         return path.toLowerCase().replace('/', '_').replace('\\', '_').replace('.', '_');
      }
   }
}
