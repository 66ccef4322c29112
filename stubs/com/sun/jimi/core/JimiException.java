// Stand-in for Sun's Jimi image library (com.sun.jimi.core); the reading is done by javax.imageio.
package com.sun.jimi.core;

public class JimiException extends Exception
{
  public JimiException(String message)
  {
    super(message);
  }
}
