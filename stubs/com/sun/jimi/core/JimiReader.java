// Stand-in for Sun's Jimi image library (com.sun.jimi.core); the reading is done by javax.imageio.
package com.sun.jimi.core;

import com.sun.jimi.core.raster.JimiRasterImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Reads an image file; javax.imageio reads it whole, so every read is blocking. */
public class JimiReader
{
  private String fileName;

  JimiReader(String fileName)
  {
    this.fileName = fileName;
  }

  public void setBlocking(boolean blocking)
  {
  }

  public JimiRasterImage getRasterImage() throws JimiException
  {
    BufferedImage image;
    try {
      image = ImageIO.read(new File(fileName));
    }
    catch (IOException e) {
      throw new JimiException(fileName + ": " + e.getMessage());
    }
    if (image == null) {
      throw new JimiException(fileName + " is not an image");
    }
    return new JimiRasterImage(image);
  }

  public void close()
  {
  }
}
