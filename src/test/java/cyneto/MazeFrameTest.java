/*
 * Drives a MazeFrame through synthetic key presses and through a paint call onto an off-screen
 * image, then checks the model's facing and position and chosen pixels. Each test builds its own
 * frame and disposes of it at the end.
 */
package cyneto;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MazeFrameTest
{
  /**
   * Calls the listener method directly instead of going through the event queue, so each assertion
   * sees the key's effect at once.
   */
  private static void press(MazeFrame frame, int code)
  {
    frame.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
  }

  @Test
  public void arrowKeysTurnAndMoveUnlessAWallIsInTheWay()
  {
    MazeFrame frame = new MazeFrame(new MazeModel());
    MazeModel model = frame.panel.getModel();
    // Right turns the default facing to DOWN. Up then steps forward to (1,2), Left turns back to
    // RIGHT, and Down, a step back, leaves the position unchanged.
    press(frame, KeyEvent.VK_RIGHT);
    assertEquals(MazeModel.DOWN, model.direction);
    press(frame, KeyEvent.VK_UP);
    assertEquals(new Point(1, 2), model.position);
    press(frame, KeyEvent.VK_LEFT);
    assertEquals(MazeModel.RIGHT, model.direction);
    press(frame, KeyEvent.VK_DOWN);
    assertEquals(new Point(1, 2), model.position);
    press(frame, KeyEvent.VK_UP);
    assertEquals(new Point(2, 2), model.position);
    // The walls east of and above (2,2) stop a move forward and, facing down, a move back
    press(frame, KeyEvent.VK_UP);
    assertEquals(new Point(2, 2), model.position);
    press(frame, KeyEvent.VK_RIGHT);
    press(frame, KeyEvent.VK_DOWN);
    assertEquals(new Point(2, 2), model.position);
    // Now facing down: three turns right, then three left, pass every facing
    int[] facings = {MazeModel.LEFT, MazeModel.UP, MazeModel.RIGHT, MazeModel.UP, MazeModel.LEFT, MazeModel.DOWN};
    for (int i = 0; i < facings.length; i++) {
      press(frame, i < 3 ? KeyEvent.VK_RIGHT : KeyEvent.VK_LEFT);
      assertEquals(facings[i], model.direction);
    }
    frame.dispose();
  }

  @Test
  public void panelPaintsTheLineView()
  {
    MazeFrame frame = new MazeFrame(new MazeModel(new String[] {"_|"}));
    frame.panel.setSize(400, 400);
    // A new TYPE_INT_RGB image starts with every pixel zero, which is black, so the white centre
    // pixel can only come from the panel's painting.
    BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setBackground(Color.white);
    g.setColor(Color.black);
    frame.panel.paint(g);
    assertEquals(Color.black.getRGB(), image.getRGB(75, 75));
    assertEquals(Color.black.getRGB(), image.getRGB(150, 200));
    assertEquals(Color.white.getRGB(), image.getRGB(200, 200));
    frame.dispose();
  }
}
