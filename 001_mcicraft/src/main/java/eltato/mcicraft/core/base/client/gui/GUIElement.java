/*
 * A rectangle inside a GUIContainerBase, stored in possize as x, y, width and height in
 * GUI-relative coordinates. The container calls draw, getToolTip and onMouseClick on each element
 * in its elementList; these defaults draw nothing, return "" and ignore clicks. Hover tests use
 * the container's MouseX and MouseY.
 */
package eltato.mcicraft.core.base.client.gui;

import net.minecraft.util.Icon;

public class GUIElement{
	protected int[] possize = new int[4];
	protected GUIContainerBase gui;
	
	public GUIElement(GUIContainerBase gui,int x,int y,int width,int height)
	{
		this.gui = gui;
		possize[0] = x;
		possize[1] = y;
		possize[2] = width;
		possize[3] = height;
	}
	
	public int getX()
	{
		return possize[0];
	}
	public int getY()
	{
		return possize[1];
	}
	public int getWidth()
	{
		return possize[2];
	}
	public int getHeight()
	{
		return possize[3];
	}

	public boolean isMouseInArea()
	{
		return isMouseInArea(gui.MouseX,gui.MouseY);
	}
	
	/**
	 * Edges are inclusive, so the element matches width + 1 columns and height + 1 rows.
	 */
	public boolean isMouseInArea(int mouseX,int mouseY)
	{
		return (mouseX >= getX() && mouseX<= getX() + getWidth() && mouseY >= getY() && mouseY <= getY() + getHeight());
	}
	
	/**
	 * x and y offset from the element's corner, and the icon is drawn at the element's width and
	 * height.
	 */
	public void drawIcon(int x,int y,Icon icon)
	{
		gui.func_94065_a(this.getX()+x, this.getY()+y, icon, this.getWidth(), this.getHeight());
	}

	public void draw()
	{
		
	}
	public String getToolTip() {
		return "";
	}
	
	public void onMouseClick(int x, int y, int button) {
		
	}
}
