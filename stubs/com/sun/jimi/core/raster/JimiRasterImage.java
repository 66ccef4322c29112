// Stand-in for Sun's Jimi image library (com.sun.jimi.core); the reading is done by javax.imageio.
package com.sun.jimi.core.raster;

import com.sun.jimi.core.ImageAccessException;

import java.awt.image.BufferedImage;

/** An image read whole into memory, with its pixels as RGB. */
public class JimiRasterImage
{
  private BufferedImage image;

  public JimiRasterImage(BufferedImage image)
  {
    this.image = image;
  }

  public int getWidth()
  {
    return image.getWidth();
  }

  public int getHeight()
  {
    return image.getHeight();
  }

  public void getRowRGB(int row, int[] buffer, int offset) throws ImageAccessException
  {
    if ((row < 0) || (row >= image.getHeight())) {
      throw new ImageAccessException("row " + row + " outside the image");
    }
    image.getRGB(0, row, image.getWidth(), 1, buffer, offset, image.getWidth());
  }

  public int getPixelRGB(int x, int y) throws ImageAccessException
  {
    if ((x < 0) || (y < 0) || (x >= image.getWidth()) || (y >= image.getHeight())) {
      throw new ImageAccessException("pixel " + x + "," + y + " outside the image");
    }
    return image.getRGB(x, y);
  }

  /**
   * Empty because the image arrives fully read; Jimi's version waits for loading.
   */
  public void waitFinished()
  {
  }
}
