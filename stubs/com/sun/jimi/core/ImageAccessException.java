// Stand-in for Sun's Jimi image library (com.sun.jimi.core); the reading is done by javax.imageio.
package com.sun.jimi.core;

/** A pixel read outside the image. */
public class ImageAccessException extends JimiException
{
  public ImageAccessException(String message)
  {
    super(message);
  }
}
