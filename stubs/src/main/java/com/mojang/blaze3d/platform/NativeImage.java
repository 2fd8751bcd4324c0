// Stand-in for Minecraft's NativeImage: an ARGB image in memory, read from and written to PNG.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    public enum Format { RGBA }

    private BufferedImage image;

    /**
     * The clear flag is ignored here and pixels always start at zero; Minecraft zero-fills its
     * native memory only when clear is true.
     */
    public NativeImage(int width, int height, boolean clear) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public static NativeImage m_85048_(Format format, InputStream in) throws IOException {
        BufferedImage read = ImageIO.read(in);
        if (read == null) throw new IOException("Not a PNG image");
        NativeImage result = new NativeImage(read.getWidth(), read.getHeight(), false);
        read.getRGB(0, 0, read.getWidth(), read.getHeight(), result.pixels(), 0, read.getWidth());
        return result;
    }

    public byte[] m_85121_() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public int m_84982_() { return image.getWidth(); }

    public int m_85084_() { return image.getHeight(); }

    public int m_84985_(int x, int y) { return pixels()[y * m_84982_() + x]; }

    public void m_84988_(int x, int y, int color) { pixels()[y * m_84982_() + x] = color; }

    /** The pixels, row by row from the top; throws once the image is closed. */
    public int[] pixels() { return ((DataBufferInt) image.getRaster().getDataBuffer()).getData(); }

    public BufferedImage image() { return image; }

    public boolean isClosed() { return image == null; }

    @Override
    public void close() { image = null; }
}
