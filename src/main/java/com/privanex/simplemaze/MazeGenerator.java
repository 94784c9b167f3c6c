/*
 * Builds a rectangular maze in its constructor by randomised depth-first carving from the top-left
 * cell. Every cell starts walled on all sides, and carve() keeps taking a random unvisited
 * neighbour of the current cell, opens the shared wall from both sides and pushes that neighbour.
 * Callers read the result through cells, width, height, lastX and lastY, with the bottom-right
 * cell as the goal.
 */
package com.privanex.simplemaze;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

// Directions are bit flags: 1 = up, 2 = right, 4 = down, 8 = left.
// 0x80 marks a visited cell.
public final class MazeGenerator
{
	int							width;
	int							height;
	int[][]			    cells;
	private ArrayList stack;
	private int					 stackTop;
	private Random				 random;
	private int					 carveCount;
	private int				 startX;
	private int			    startY;
	int							lastX;
	int							lastY;
	private float				loopChance;

	public MazeGenerator(int pWidth, int pHeight)
	{
		this.loopChance = 0.5f;
		this.random = new Random();
		carveCount = 0;

		this.width = pWidth;
		this.height = pHeight;
		this.startX = 0;
		this.startY = 0;
		this.lastX = pWidth - 1;
		this.lastY = pHeight - 1;

		// init cells with all four walls
		cells = new int[pWidth][pHeight];
		for (int col = 0; col < pWidth; col++)
		{
			for (int row = 0; row < pHeight; row++)
			{
				cells[col][row] = 15;
			}
		}

		// carve maze
		stack = new ArrayList();
		stack.add(new MazeCell(0, 0));
		// The start cell is marked visited before carving, so it is never entered again; a width
		// or height of 0 throws ArrayIndexOutOfBoundsException here.
		cells[0][0] |= 0x80;
		stackTop = 0;
		carve();
	}

	private void carve()
	{
		boolean isActive;
		do
		{
			isActive = false;
			if (stack.size() == 0)
				break;

			MazeCell current = (MazeCell) stack.get(stackTop);
			boolean canCarveCurrent = (canCarve(current, 1)
					|| canCarve(current, 2)
					|| canCarve(current, 4) || canCarve(current,
					8));
			// The random pick may name a blocked direction; then nothing is carved on this pass
			// and the loop draws again.
			if (canCarveCurrent)
			{
				// carve in random direction
				switch (this.random.nextInt(4))
				{
				case 0:
					if (canCarve(current, 1))
					{
						carveTo(current, 1);
					}
					break;
				case 1:
					if (canCarve(current, 2))
					{
						carveTo(current, 2);
					}
					break;
				case 2:
					if (canCarve(current, 4))
					{
						carveTo(current, 4);
					}
					break;
				case 3:
					if (canCarve(current, 8))
					{
						carveTo(current, 8);
					}
					break;
				}
				// The next pass always works on the newest entry, so a successful carve continues
				// from the cell just reached.
				stackTop = stack.size() - 1;
				isActive = true;
			}
			else
			{

				// A dead end is dropped and the next pass resumes from index 0, the oldest
				// remaining entry; the loop stops once the stack is empty.
				stack.remove(stackTop);
				stackTop = 0;
				if ((stack.size() > 0))
				{
					isActive = true;
				}
			}
		} while (isActive);

		Log.d("MYLOG", "CREATE" + Integer.toString(carveCount));
	}

	private void carveTo(MazeCell fromCell, int toDirection)
	{
		// XOR with 0xFFFF turns the bit into a mask that clears only that wall: 15 carved right
		// (2) becomes 15 & 0xFFFD = 13.
		cells[fromCell.x][fromCell.y] = cells[fromCell.x][fromCell.y]
				& (toDirection ^ 0xFFFF);

		MazeCell toCell = new MazeCell(fromCell.x
				+ ((toDirection == 8) ? -1
						: (toDirection == 2) ? 1 : 0), fromCell.y
				+ ((toDirection == 1) ? -1
						: (toDirection == 4) ? 1 : 0));
		// For example, an untouched cell entered moving right loses its left wall: (15 | 0x80) &
		// ~8 = 0x87, visited, with up, right and down still standing.
		cells[toCell.x][toCell.y] = (cells[toCell.x][toCell.y] | 0x80)
				& (oppositeDirection(toDirection) ^ 0xFFFF);

		// The goal cell is never pushed, so nothing is carved onward from it; because it is
		// visited, it keeps only the opening it was entered by.
		if ((toCell.x == lastX) && (toCell.y == lastY))
		{

			return;
		}

		stack.add(toCell);
		carveCount += 1;
	}

	private boolean canCarve(MazeCell fromCell, int direction)
	{
		switch (direction)
		{
		case 1:
			return ((fromCell.y > 0) && ((cells[fromCell.x][fromCell.y - 1] & 0x80) == 0));
		case 2:
			return ((fromCell.x < (width - 1)) && ((cells[fromCell.x + 1][fromCell.y] & 0x80) == 0));
		case 4:
			return ((fromCell.y < (height - 1)) && ((cells[fromCell.x][fromCell.y + 1] & 0x80) == 0));
		case 8:
			return ((fromCell.x > 0) && ((cells[fromCell.x - 1][fromCell.y] & 0x80) == 0));
		default:
			return false;
		}
	}

	private static int oppositeDirection(int direction)
	{
		switch (direction)
		{
		case 1:
			return 4;
		case 2:
			return 8;
		case 4:
			return 1;
		case 8:
			return 2;
		default:
			return 0;
		}
	}
}
