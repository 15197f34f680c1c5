// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/** The client options: the vanilla key mappings, point of view, field of view and HUD switches. */
public class Options {
	private static final String MOVEMENT = "key.categories.movement";
	private static final String GAMEPLAY = "key.categories.gameplay";
	private static final String INVENTORY = "key.categories.inventory";
	private static final String MISC = "key.categories.misc";

	private final List<KeyMapping> keyMappings = new ArrayList<>();
	public final KeyMapping f_92085_ = vanilla(new KeyMapping("key.forward", GLFW.GLFW_KEY_W, MOVEMENT));
	public final KeyMapping f_92086_ = vanilla(new KeyMapping("key.left", GLFW.GLFW_KEY_A, MOVEMENT));
	public final KeyMapping f_92087_ = vanilla(new KeyMapping("key.back", GLFW.GLFW_KEY_S, MOVEMENT));
	public final KeyMapping f_92088_ = vanilla(new KeyMapping("key.right", GLFW.GLFW_KEY_D, MOVEMENT));
	public final KeyMapping f_92089_ = vanilla(new KeyMapping("key.jump", GLFW.GLFW_KEY_SPACE, MOVEMENT));
	public final KeyMapping f_92090_ = vanilla(new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, MOVEMENT));
	public final KeyMapping f_92091_ = vanilla(new KeyMapping("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL, MOVEMENT));
	public final KeyMapping f_92093_ = vanilla(new KeyMapping("key.swapOffhand", GLFW.GLFW_KEY_F, INVENTORY));
	public final KeyMapping f_92095_ = vanilla(new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY));
	public final KeyMapping f_92096_ = vanilla(new KeyMapping("key.attack", GLFW.GLFW_MOUSE_BUTTON_LEFT, GAMEPLAY));
	public final KeyMapping f_92097_ = vanilla(new KeyMapping("key.pickItem", GLFW.GLFW_MOUSE_BUTTON_MIDDLE, GAMEPLAY));
	public final KeyMapping f_92103_ = vanilla(new KeyMapping("key.togglePerspective", GLFW.GLFW_KEY_F5, MISC));
	/** F1: the HUD is not drawn. */
	public boolean hideGui;
	/** F3: the debug text is drawn. */
	public boolean renderDebug;
	private CameraType cameraType = CameraType.FIRST_PERSON;
	private final OptionInstance<Integer> fov = new OptionInstance<>(70);

	private KeyMapping vanilla(KeyMapping mapping) {
		keyMappings.add(mapping);
		return mapping;
	}

	/** Adds a mod's key mapping, as the key mapping registration does. */
	public void registerKeyMapping(KeyMapping mapping) {
		if (!keyMappings.contains(mapping))
			keyMappings.add(mapping);
	}

	/** Every key mapping: the vanilla ones, then the registered ones. */
	public List<KeyMapping> keyMappings() {
		return Collections.unmodifiableList(keyMappings);
	}

	public CameraType m_92176_() {
		return cameraType;
	}

	public CameraType getCameraType() {
		return m_92176_();
	}

	public void m_92157_(CameraType cameraType) {
		this.cameraType = cameraType;
	}

	public OptionInstance<Integer> m_231837_() {
		return fov;
	}
}
