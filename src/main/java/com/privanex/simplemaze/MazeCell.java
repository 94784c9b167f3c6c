package com.privanex.simplemaze;

/**
 * One cell of the maze grid, by column and row.
 */
final class MazeCell
{
	final int x;
	final int y;

	MazeCell(final int pX, final int pY)
	{
		x = pX;
		y = pY;
	}
}
