// Stand-in for Sun's Jimi image library (com.sun.jimi.core); the reading is done by javax.imageio.
package com.sun.jimi.core;

public class Jimi
{
  public static JimiReader createJimiReader(String fileName) throws JimiException
  {
    return new JimiReader(fileName);
  }
}
