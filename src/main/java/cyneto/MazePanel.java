package cyneto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JPanel;

public class MazePanel extends JPanel
{

/* Umm, fill in the instance variables... */
  protected MazeModel model;
  /**
   * Top left corner of the view, fixed at (0,0).
   */
  protected Point origin = new Point(0,0);

public MazePanel()
{
/* Umm, instantiate a MazeModel and pass it into the bigger MazePanel constructor... */
  // 这里可以用this
  this(new MazeModel());
}

public MazePanel(MazeModel model)
{
/* Umm, fill in the assignment... */
  this.model =model;

/* Umm, fill in a setBackground(...Color.white) call... */
  setBackground(Color.white);
}

public void paint(Graphics g)
{
  Dimension panelSize = this.getSize();
  int panelWidth = panelSize.width;
  int panelHeight = panelSize.height;
  // The smaller side keeps the view square. Drawn from the top left, so any extra width or height
  // stays blank.
  int size = Math.min(panelWidth, panelHeight);
/* Umm, fill in a call to clearRect for the full width/height of the panel */
g.clearRect(0, 0, panelWidth, panelHeight);
/* Umm, fill in a call to call the model's draw method with an origin and size... */
model.draw(g,origin,size);
}

// Accessor so frame can get its model
public MazeModel getModel()
{
  return model;
}


}
