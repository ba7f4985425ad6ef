/*
 * Checks how MazeModel turns text rows into horizontal and vertical wall grids, which malformed
 * inputs it rejects and with what messages, and which walls it reports ahead, left and right of a
 * cell for each facing.
 */
package cyneto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MazeModelTest
{
  /**
   * Two rows of two cells, two characters per cell: an underscore marks a wall below the cell and
   * a bar marks a wall to its right.
   */
  private static final String[] ROWS = {"  _|", "_  |"};

  @Test
  public void rowsGiveWallsAndBadMazesAreRefused()
  {
    MazeModel model = new MazeModel(ROWS);
    boolean t = true, f = false;
    // Row and column 0 hold the top and left borders, so "_|" in the first row sets hWalls[1][2]
    // and vWalls[1][2].
    assertArrayEquals(new boolean[][] {{t, t, t}, {f, f, t}, {f, t, f}}, model.getHWalls());
    assertArrayEquals(new boolean[][] {{t, f, f}, {t, f, t}, {t, f, t}}, model.getVWalls());

    assertEquals("Non-even row length", assertThrows(IllegalArgumentException.class,
        () -> new MazeModel(new String[] {"_| "})).getMessage());
    assertEquals("Inconsistent row length", assertThrows(IllegalArgumentException.class,
        () -> new MazeModel(new String[] {"  ", "    "})).getMessage());
    assertEquals("hWalls incompatible with vWalls", assertThrows(IllegalArgumentException.class,
        () -> new MazeModel(new boolean[2][2], new boolean[3][2])).getMessage());
  }

  /**
   * Joins the three wall checks at cell (2,2) as "forward,left,right", so one comparison covers
   * each facing.
   */
  private static String walls(MazeModel model, int direction)
  {
    return "" + model.forwardWallP(2, 2, direction) + ","
        + model.leftWallP(2, 2, direction) + "," + model.rightWallP(2, 2, direction);
  }

  @Test
  public void wallsAheadLeftAndRightFollowTheFacing()
  {
    // Cell (2,2): walls above and to the right, open below and to the left
    MazeModel model = new MazeModel(ROWS);
    assertEquals("true,false,true", walls(model, MazeModel.UP));
    assertEquals("false,true,false", walls(model, MazeModel.DOWN));
    // Facing left, forward is the west side, left is below and right is above.
    assertEquals("false,false,true", walls(model, MazeModel.LEFT));
    assertEquals("true,true,false", walls(model, MazeModel.RIGHT));
  }
}
