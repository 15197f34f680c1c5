package net.mcreator.outermines.world.noise;

/**
 * Height is periodic in x and z, repeating every `period` blocks, because each axis is mapped onto
 * a circle before sampling.
 */
public class TorusNoiseGenerator {
    private final long seed;
    private final double period;       // world period in blocks
    private final double scale;
    private final double amplitude;    // height scale (blocks)

    public TorusNoiseGenerator(long seed, double period, double scale, double amplitude) {
        this.seed = seed;
        this.period = period;
        this.scale = scale;
        this.amplitude = amplitude;
    }

    /**
     * x and x + period give the same angle, so the height repeats exactly. A period of 0 produces
     * infinite or NaN angles.
     */
    public double getHeight(double x, double z) {
        // Map world coordinates to angles (one full turn per period)
        double angle1 = 2.0 * Math.PI * x / period;
        double angle2 = 2.0 * Math.PI * z / period;

        // Convert angles to 4D coordinates on a torus
        double nx = Math.cos(angle1);
        double ny = Math.sin(angle1);
        double nz = Math.cos(angle2);
        double nw = Math.sin(angle2);

        // Sample 4D Perlin noise at these toroidal coordinates; scale sets the torus radius, so a
        // larger scale gives smaller features
        double noise = perlin4D(nx * scale, ny * scale, nz * scale, nw * scale);

        // Return height
        return noise * amplitude;
    }

    // Classic 4D Perlin noise implementation (simplified)
    private double perlin4D(double x, double y, double z, double w) {
        // Determine grid cell coordinates
        int x0 = (int) Math.floor(x);
        // The inputs are cos/sin values times scale, in [-scale, scale], so only the lattice cells
        // of that range are ever reached.
        int y0 = (int) Math.floor(y);
        int z0 = (int) Math.floor(z);
        int w0 = (int) Math.floor(w);

        // Offsets within cell
        double dx = x - x0;
        double dy = y - y0;
        double dz = z - z0;
        double dw = w - w0;

        // Fade curves for smooth interpolation (6t^5 - 15t^4 + 10t^3)
        double u = fade(dx), v = fade(dy), t = fade(dz), s = fade(dw);

        // Compute gradients for 16 corners of hypercube
        double n0000 = gradient4D(x0, y0, z0, w0, dx, dy, dz, dw);
        // Each corner is offset by -1 on the axes where it lies on the upper face, so the dot
        // product uses the vector from that corner.
        double n1000 = gradient4D(x0+1, y0, z0, w0, dx-1, dy, dz, dw);
        double n0100 = gradient4D(x0, y0+1, z0, w0, dx, dy-1, dz, dw);
        double n1100 = gradient4D(x0+1, y0+1, z0, w0, dx-1, dy-1, dz, dw);
        double n0010 = gradient4D(x0, y0, z0+1, w0, dx, dy, dz-1, dw);
        double n1010 = gradient4D(x0+1, y0, z0+1, w0, dx-1, dy, dz-1, dw);
        double n0110 = gradient4D(x0, y0+1, z0+1, w0, dx, dy-1, dz-1, dw);
        double n1110 = gradient4D(x0+1, y0+1, z0+1, w0, dx-1, dy-1, dz-1, dw);
        double n0001 = gradient4D(x0, y0, z0, w0+1, dx, dy, dz, dw-1);
        double n1001 = gradient4D(x0+1, y0, z0, w0+1, dx-1, dy, dz, dw-1);
        double n0101 = gradient4D(x0, y0+1, z0, w0+1, dx, dy-1, dz, dw-1);
        double n1101 = gradient4D(x0+1, y0+1, z0, w0+1, dx-1, dy-1, dz, dw-1);
        double n0011 = gradient4D(x0, y0, z0+1, w0+1, dx, dy, dz-1, dw-1);
        double n1011 = gradient4D(x0+1, y0, z0+1, w0+1, dx-1, dy, dz-1, dw-1);
        double n0111 = gradient4D(x0, y0+1, z0+1, w0+1, dx, dy-1, dz-1, dw-1);
        double n1111 = gradient4D(x0+1, y0+1, z0+1, w0+1, dx-1, dy-1, dz-1, dw-1);

        // Interpolation: lerp on x, then y, then z, then w
        double a00 = lerp(u, n0000, n1000);
        // The x pairs are blended first, then y, then z. c0 is the w0 face and c1 is the w0+1
        // face, and they are joined by s at the end.
        double a10 = lerp(u, n0100, n1100);
        double a01 = lerp(u, n0010, n1010);
        double a11 = lerp(u, n0110, n1110);
        double b0 = lerp(v, a00, a10);
        double b1 = lerp(v, a01, a11);
        double c0 = lerp(t, b0, b1);

        double a00_w = lerp(u, n0001, n1001);
        double a10_w = lerp(u, n0101, n1101);
        double a01_w = lerp(u, n0011, n1011);
        double a11_w = lerp(u, n0111, n1111);
        double b0_w = lerp(v, a00_w, a10_w);
        double b1_w = lerp(v, a01_w, a11_w);
        double c1 = lerp(t, b0_w, b1_w);

        return lerp(s, c0, c1);
    }

    // 4D gradient calculation using dot product with a diagonal gradient vector
    private double gradient4D(int xi, int yi, int zi, int wi, double xf, double yf, double zf, double wf) {
        // Hash the integer coordinates to get a gradient index
        int h = hash(xi, yi, zi, wi);
        // Gradient vectors selected by the low 4 bits of the hash
        double g;
        // Cases 0 and 15 share the all-plus gradient, so the all-minus sign pattern never occurs.
        // h & 15 is always 0 to 15, so default is never taken.
        switch (h & 15) {
            case 0:
            case 15: g = xf + yf + zf + wf; break;
            case 1:  g = xf + yf + zf - wf; break;
            case 2:  g = xf + yf - zf + wf; break;
            case 3:  g = xf + yf - zf - wf; break;
            case 4:  g = xf - yf + zf + wf; break;
            case 5:  g = xf - yf + zf - wf; break;
            case 6:  g = xf - yf - zf + wf; break;
            case 7:  g = xf - yf - zf - wf; break;
            case 8:  g = -xf + yf + zf + wf; break;
            case 9:  g = -xf + yf + zf - wf; break;
            case 10: g = -xf + yf - zf + wf; break;
            case 11: g = -xf + yf - zf - wf; break;
            case 12: g = -xf - yf + zf + wf; break;
            case 13: g = -xf - yf + zf - wf; break;
            case 14: g = -xf - yf - zf + wf; break;
            default: g = 0.0;
        }
        return g;
    }

    // Simple integer hashing (result 0-255)
    private int hash(int x, int y, int z, int w) {
        // The multiplications are done in long, so they do not overflow int before mixing. The
        // cast keeps only the low 32 bits.
        int h = (int)(seed ^ (x * 73856093L ^ y * 19349663L ^ z * 83492791L ^ w * 39916801L));
        // Fold
        h ^= (h >> 16);
        return h & 255;
    }

    private double fade(double t) {
        // This is the Horner form of the fade curve. It gives fade(0) = 0, fade(1) = 1 and
        // fade(0.5) = 0.5, with flat slope at both ends.
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private double lerp(double t, double a, double b) {
        // t = 0 returns a, and t = 1 returns b.
        return a + t * (b - a);
    }
}
