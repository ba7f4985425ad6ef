/*
 * Holds a grid maze as two boolean wall arrays plus a walker's cell and facing, and renders a
 * first-person wireframe view of the corridor ahead. Walls come from strings, which
 * setWalls(String[]) parses into arrays, or directly from arrays; both routes end in
 * setWalls(boolean[][], boolean[][]), which sets width and height. Cells are 1-based with y
 * growing downward, so hWalls[y][x] is the wall below cell (x,y), vWalls[y][x] the wall to its
 * right, and index 0 holds the top and left borders. The move and turn methods change position and
 * direction, which the three-argument draw then reads.
 */
package cyneto;

import java.awt.Graphics;
import java.awt.Point;

public class MazeModel
{
  protected boolean[][] hWalls;
  protected boolean[][] vWalls;

  protected int width, height;
  public static final int UP = 0;
  public static final int DOWN = 1;
  public static final int RIGHT = 2;
  public static final int LEFT = 3;

  /**
   * Starts in the top-left cell facing right; move keeps it inside 1..width and 1..height.
   */
  protected Point position = new Point(1,1);
  protected int direction = MazeModel.RIGHT; // Right

// 用字符串表示迷宫：空格表示没墙，下划线和竖线表示墙
  // so these are some default walls
  protected static String[] defaultRows = {
    "  _   _ _   _ _ _  |",
    "_  | |  _   _ _ _  |",
    "  _| | |   |   | | |",
    " | | | | | | | | | |",
    " | | | | |_| | | | |",
    "   | | |_ _  | | | |",
    " | | |_ _  |_|   | |",
    " | |  _  |_ _ _| | |",
    " |_ _|_ _ _   _ _| |",
    "_ _ _ _ _ _ _ _ _ _|"};
  
public MazeModel()
{
  this(MazeModel.defaultRows);
}

public MazeModel(String[] rows)
{
  this.setWalls(rows);
}

public MazeModel(boolean[][] hWalls, boolean[][] vWalls)
/* Umm, this can be a one-liner... */
{
  setWalls(hWalls,vWalls);
}

public boolean[][] getHWalls()
{
  return hWalls;
}

public boolean[][] getVWalls()
{
  return vWalls;
}

public void setWalls(boolean[][] hWalls, boolean[][] vWalls)
{
  // Check consistency... use IllegalArgumentException for errors (expect != actual)
  // 检测一致
  int h = hWalls.length;
  // Only the first row of each array is measured, and an empty hWalls fails here with
  // ArrayIndexOutOfBoundsException.
  int w = hWalls[0].length;
  if (vWalls.length != h || vWalls[0].length!=w){
    throw new IllegalArgumentException("hWalls incompatible with vWalls");
  }

  this.hWalls = hWalls;
  this.vWalls = vWalls;

  // Set 0-based height/width from the dims of the wall arrays
  this.height = h-1;
  // The arrays carry an extra index 0 for the border, so an 11-by-11 array gives a 10-by-10 maze.
  this.width=w-1;
}

public void setWalls(String[] rows)
{
  // Check consistency of the rows:
  // - the row length must be even
  // - all rows must have the same length

  int rowCount=rows.length;
  // An empty rows array throws ArrayIndexOutOfBoundsException here before any check runs.
  int rowLen=rows[0].length();
  int colCount = rowLen/2;
  // Each cell needs two characters, so a 20-character row gives 10 columns while a 19-character
  // row fails here.
  if(rowLen != colCount*2){
    throw new IllegalArgumentException("Non-even row length");
  }
  for(int i = 1; i<rowCount; i++){
    if(rows[i].length()!=rowLen){
      throw new IllegalArgumentException("Inconsistent row length");
    }
  }
  // Allocate boolean arrays
  boolean[][] hWalls = new boolean[rowCount+1][colCount+1];
  boolean[][] vWalls = new boolean[rowCount+1][colCount+1];

// Set top/bottom
  for(int i=0; i <=colCount; i++){
    // Only the top and left borders are forced on; the right and bottom borders come from each
    // row's last character and from the last row.
    hWalls[0][i] = true;
  }

// Set left/right
  for(int i= 0; i <=rowCount; i++){
    vWalls[i][0]=true;
  }


// Set inner walls
  // Each cell takes two characters: the bottom wall, then the right wall
  for(int i = 1; i<=rowCount; i++){
    boolean[] hrow = hWalls[i];
    boolean[] vrow = vWalls[i];
    String row = rows[i-1];
    int index=0;
    for(int j = 1; j <=colCount;j++){
      // For the first default row, cell 1 reads two spaces (open below and right) and cell 2 reads
      // an underscore then a space (wall below, none to the right); any non-space character counts
      // as a wall.
      hrow[j]=(row.charAt(index++)!=' ');
      vrow[j]=(row.charAt(index++)!=' ');
    }
  }
  
  
  setWalls(hWalls,vWalls);
}

public int deltaX(int direction)
{
  // Any value other than UP, DOWN or RIGHT, LEFT included, gives -1.
  if(direction==UP || direction==DOWN){
    return 0;
  }else if(direction==RIGHT){
    return 1;
  }else{
    return -1;
  }
}

public int deltaY(int direction)
{
/* Umm, your analog of deltaX goes here... */
  if(direction==LEFT||direction==RIGHT){
    return 0;
  }else if(direction==DOWN){
    return 1;
  }else{
    return -1;
  }
}

public boolean leftWallP(int x, int y, int direction)
{
  if(direction==UP){
    // Facing UP the left side is the cell's west edge, facing DOWN its east edge, facing LEFT its
    // south edge and facing RIGHT its north edge.
    return vWalls[y][x-1];
  }
  else if(direction==DOWN){
    return vWalls[y][x];
  }
  else if(direction==LEFT){
    return hWalls[y][x];
  }
  else {
    return hWalls[y-1][x];
  }
}

public boolean rightWallP(int x, int y, int direction)
{
  if(direction==UP){
    return vWalls[y][x];
  }else if(direction==DOWN){
    return vWalls[y][x-1];
  }else if(direction==LEFT){
    return hWalls[y-1][x];
  }else{
    return hWalls[y][x];
  }
}

public boolean forwardWallP(int x, int y, int direction)
{
  if(direction==UP){
    return hWalls[y-1][x];
  }else if(direction == DOWN){
    return hWalls[y][x];
  }else if(direction == LEFT){
    return vWalls[y][x-1];
  }else{
    return vWalls[y][x];
  }
}

public int leftDirection(int direction)
{
  if(direction==UP){
    return LEFT;
  }else if(direction==LEFT){
    return DOWN;
  }else if(direction==DOWN){
    return RIGHT;
  }else{
    return UP;
  }
}

public int rightDirection(int direction)
{
  if(direction==UP){
    return RIGHT;
  }else if(direction==LEFT){
    return UP;
  }else if(direction==DOWN){
    return LEFT;
  }else {
    return DOWN;
  }
}

public int otherDirection(int direction)
{
  if(direction==UP){
    return DOWN;
  }else if(direction==LEFT){
    return RIGHT;
  }else if(direction==DOWN){
    return UP;
  }else{
    return LEFT;
  }
}

public void draw(Graphics g, Point ul, int size)
{
  draw(g, ul, size, position, direction);
}

public void draw(Graphics g, Point ul, int size, Point position,
                 int direction)
{
  double s = size;
  double ms = s/4;

  // Perspective factor: the farthest cell shrinks to a quarter of the view
  double dist = Math.max(width,height);
  // Since ms is s/4, l works out to dist/3, which makes l*s/(l+n) equal s/4 exactly when n reaches
  // dist. For the default 10-by-10 maze at size 500, l is about 3.33 and depth 1 gives
  // round(3.33*500/4.33) = 385, inset by (500-385)/2 = 57.
  double l = dist*ms/(s-ms);
  int x = position.x;
  int y = position.y;
  int dx = deltaX(direction);
  int dy = deltaY(direction);
  int n = 1;
  int h = ul.x;
  int v = ul.y;
  while(true){
    if(x <= 0 || x>width||y <=0 ||y>height)
      break;
      // s stays the full view size, so each depth's square is computed absolutely, while d centres
      // it inside the previous depth's square.
      int newSize = (int)Math.round(l*s/(l+n));
      int d = (size-newSize)/2;
      int newh = h+d;
      int newv= v+d;
      boolean newleftp= leftWallP(x,y,direction);
      boolean newrightp= rightWallP(x, y, direction);
      boolean forwardp=forwardWallP(x,y,direction);

      if(newleftp){
        line(g,h,v,newh,newv);
        line(g,h,v+size,newh,newv+newSize);

        if(forwardp){
          line(g,newh,newv,newh,newv+newSize);
        }
      }else{
        // With no side wall the opening shows the far wall face-on: horizontal lines from the
        // inner corners out to the outer edge, plus the outer vertical edge except at depth 1,
        // where it lies on the view border.
        if(n>1){
          line(g,h,v,h,v+size);
        }
        if(!forwardp){
          line(g,newh,newv,newh,newv+newSize);
        }
        line(g,newh,newv,h,newv);
        line(g,newh,newv+newSize,h,newv+newSize);
      }
      if(newrightp){
        line(g,h+size,v,newh+newSize,newv);
        line(g,h+size,v+size,newh+newSize,newv+newSize);
        if(forwardp){
          line(g,newh+newSize, newv,newh+newSize,newv+newSize);
        }
      }else{
        if(n>1){
          line(g,h+size,v,h+size,v+size);
        }
        if(!forwardp){
          line(g,newh+newSize, newv,newh+newSize,newv+newSize);
        }
        line(g,newh+newSize,newv,h+size,newv);
        line(g,newh+newSize, newv+newSize,h+size,newv+newSize);
      }
      // With the way ahead open the next cell becomes the frame for the following depth; a wall
      // ahead instead gets its top and bottom edges, stretched to the outer edge on open sides,
      // and ends the loop.
      if(!forwardp){
        x=x+dx;
        y=y+dy;
        n=n+1;
        size = newSize;
        h=newh;
        v=newv;
      }else{
        int left = newh;
        int right = newh+newSize;
        if(!newleftp){
          left=h;
        }
        if(!newrightp){
          right=h+size;
        }
        line(g, left, newv, right, newv);
        line(g, left, newv+newSize, right, newv+newSize);
            break;
      }
    } 
}


public void line(Graphics g, int fromh, int fromv, int toh, int tov)
{
  g.drawLine(fromh, fromv, toh, tov);
}

public void moveForward()
{
  // Only a wall on the side being left blocks the step; move's clamping also keeps the walker
  // inside the grid.
  if(!forwardWallP(position.x, position.y, direction)){
    move(deltaX(direction),deltaY(direction));
  }
}

public void moveBack()
{
  // Backing up checks the wall behind by looking the opposite way, then steps by the negated
  // forward delta while the facing stays.
  if(!forwardWallP(position.x, position.y, otherDirection(direction))){
    move(-deltaX(direction), -deltaY(direction));
  }
}

public void move(int dx, int dy)
{
  int newx = position.x+dx;
  int newy = position.y+dy;
  // Clamping keeps position inside 1..width and 1..height, so the wall lookups stay within the
  // arrays.
  if(newx<1){
    newx = 1;
  }
  if(newy<1){
    newy = 1;
  }
  if(newx>width){
    newx = width;
  }
  if(newy>height){
    newy = height;
  }
  position.x = newx;
  position.y = newy;

}

public void turnRight()
{
  // Unlike rightDirection and leftDirection, which only compute a facing, turnRight and turnLeft
  // change the stored one.
  if(direction == UP){
        direction = RIGHT;
      }
      else if(direction == RIGHT){
          direction = DOWN;
      }
      else if(direction == DOWN){
        direction = LEFT;
      }
      else {
          direction = UP;
      }
}

public void turnLeft()
{
  if(direction == UP){
    direction = LEFT;
  }else if(direction == RIGHT){
    direction = UP;
  }else if(direction == DOWN){
    direction = RIGHT;
  }else {
    direction = DOWN;
  }
}
}
