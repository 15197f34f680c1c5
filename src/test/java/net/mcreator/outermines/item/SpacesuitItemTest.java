package net.mcreator.outermines.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.outermines.TestHost;
import net.mcreator.outermines.init.OuterMinesModItems;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SpacesuitItemTest {
	private static final Minecraft mc = Minecraft.m_91087_();

	/** The vertices drawn for worn armour in the last frame. */
	private static int armourVertices() {
		mc.tick();
		mc.renderFrame(0);
		return mc.renderBuffers().bufferSource().drawnVertices.entrySet().stream().filter(e -> e.getKey().toString().startsWith("armor_cutout_no_cull"))
				.mapToInt(e -> e.getValue()).sum();
	}

	@Test
	void theWornSuitIsDrawnFromItsModelLayerInThirdPerson() {
		ServerPlayer player = TestHost.newWorld();
		mc.login();
		player.m_150110_().f_35935_ = true;
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(OuterMinesModItems.SPACESUIT_HELMET.get()));
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(OuterMinesModItems.SPACESUIT_CHESTPLATE.get()));
		assertEquals(0, armourVertices()); // first person: the player's own body is not drawn

		mc.options.m_92157_(CameraType.THIRD_PERSON_BACK);
		try {
			assertEquals(4 * 6 * 4, armourVertices()); // the layer's head, body and two arms: four boxes of six faces
			player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
			assertEquals(6 * 4, armourVertices()); // the helmet alone: the head box
		} finally {
			mc.options.m_92157_(CameraType.FIRST_PERSON);
		}
	}
}
