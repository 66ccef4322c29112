/*
 * Panel that paints a supplied image at its top-left corner, at its natural size. setImage keeps
 * the image and a rectangle of its size, and setEndPoint keeps a point.
 */
package dallalix;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class PaintPanel extends JPanel
{
  private Image _image;
  private Point _endPoint;
  
  // setting for scale
  private boolean _scale = false;
  private Rectangle _imgRec;
  
  public PaintPanel()
  {
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  
  public void setImage(Image img)
  {
    _image = img;
    // getWidth and getHeight return -1 while the image's size is not yet known, and a null image
    // throws NullPointerException here.
    _imgRec = new Rectangle(_image.getWidth(this),_image.getHeight(this));
  }
  
  public void setEndPoint(Point p)
  {
    _endPoint = p;
  }
  
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if(_image != null)
    {
      g.drawImage(_image,0,0,this);
    }
  }

  private void jbInit() throws Exception
  {
  }
}
