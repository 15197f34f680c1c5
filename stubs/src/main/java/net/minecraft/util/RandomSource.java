// Stand-in for the host game (Minecraft with Forge), written from this mod's calls.
package net.minecraft.util;

import java.util.Random;

/**
 * Backed by java.util.Random and, unseeded, seeded from nanoTime alone, unlike the game.
 */
public interface RandomSource {
	static RandomSource m_216327_() {
		return m_216335_(System.nanoTime());
	}

	static RandomSource m_216335_(long seed) {
		Random random = new Random(seed);
		return new RandomSource() {
			public int m_188503_(int bound) {
				return random.nextInt(bound);
			}

			public float m_188501_() {
				return random.nextFloat();
			}

			public double m_188500_() {
				return random.nextDouble();
			}

			public double m_188583_() {
				return random.nextGaussian();
			}
		};
	}

	int m_188503_(int bound);

	float m_188501_();

	double m_188500_();

	double m_188583_();

	default float nextFloat() {
		return m_188501_();
	}
}
