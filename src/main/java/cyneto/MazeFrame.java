package cyneto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;

/**
 * Listens to its own key events so the arrow keys steer the model shown in the panel.
 */
public class MazeFrame extends JFrame implements KeyListener
{
/* Umm, fill in these instance variables... */
MazePanel panel;

public MazeFrame()
{
  // Opens on the built-in default maze.
  this(new MazeModel());
}

public MazeFrame(MazeModel model)
{
// Umm, fill in a call to super("Maze")...
  super("Maze");


// Umm, fill in a call to setDefaultCloseOperation with the right argument...
  setDefaultCloseOperation(EXIT_ON_CLOSE);



// Umm, fill in a call to setBackground with a Color.white...
  setBackground(Color.white);

// Umm, fill in the assignment to the panel instance variable...
  panel = new MazePanel(model);

// Umm, fill in a call to the panel's setMinimumSize with a Dimension of 500 by 500...
  panel.setMinimumSize(new Dimension(500,500));

// Umm, fill in a call to get the content pane...
  Container c = getContentPane();
// Umm, fill in assignments to a BorderLayout and the panel...
  c.setLayout(new BorderLayout());
  c.add(panel, BorderLayout.CENTER);

// Umm, fill in a call to add ourself as a key listener...
  addKeyListener(this);
}

public static void main(String[] args)
{
// Umm, fill in a call to the MazeFrame constructor
  MazeFrame mf = new MazeFrame(new MazeModel());

// Umm, fill in a call to pack()
  mf.pack();
  // Replaces the size pack() computed; the panel's 500 by 500 minimum alone does not fix the
  // window size.
  mf.setSize(500,519);
// Umm, fill in a call to show()
  mf.show();
// show()因为继承了JFrame所以有
}

public void keyTyped(KeyEvent e)
{

// Nothing needed...
}    

public void keyReleased(KeyEvent e)
{
// Nothing needed...
}    

/**
 * Up and down move the viewer, while left and right only turn. Any other key leaves the model
 * unchanged but still repaints.
 */
public void keyPressed(KeyEvent e)
{
// Get key code of keyPressed event...
  int code = e.getKeyCode();
  MazeModel model = panel.getModel();

  if (code == KeyEvent.VK_RIGHT) {
// Umm, fill in the case for the right arrow...
    model.turnRight();
  } else if (code == KeyEvent.VK_LEFT) {
// Umm, fill in the case for the left arrow...
    model.turnLeft();
  } else if (code==KeyEvent.VK_UP) {
// Umm, fill in the case for the up arrow...
    model.moveForward();
  } else if(code==KeyEvent.VK_DOWN) {
// Umm, fill in the case for the down arrow...
    model.moveBack();
  }

// Umm, fill in a call to repaint() to redraw...
repaint();
}    
}
