/*
 * 27-slot inventory that rewrites each stack it holds to the first non-null ore dictionary entry
 * with the same ore ID. func_70296_d triggers the conversion, and the slot setter and splitter
 * both call it, so items change as soon as they are placed or split, provided a world is set.
 * MCICraft's inventory helpers save and load the contents. func_94041_b accepts any item in any
 * slot, while func_70300_a always returns false.
 */
package eltato.mcicraft.machines.blocks;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.base.blocks.TileBase;

public class TileUniversalTransmogrifier extends TileBase implements IInventory {
	
    /**
     * Fixed at 27 slots; every accessor indexes this array directly.
     */
    protected ItemStack[] inventory;

	public TileUniversalTransmogrifier(){
		super();
		this.inventory = new ItemStack[27];
	}
	
    // Replaces each stack's item with the first ore dictionary entry sharing its ore name
    public void oreDictInventory(){
    	for(int i = 0; i < this.inventory.length; i++){
            ItemStack stack = this.inventory[i];
            // Empty slots and stacks smaller than 1 are left as they are.
            if(stack != null && stack.field_77994_a >= 1){
	            int oreID = OreDictionary.getOreID(stack);
	            // An ore ID of -1 means no ore name, so the item is left unchanged.
	            if(oreID != -1){
	            	ArrayList<ItemStack> ores = OreDictionary.getOres(oreID);
	            	if(ores != null && ores.size() > 0){
	            		for(int j = 0; j < ores.size(); j++){
	            			ItemStack newstack = ores.get(j);
	            			if(newstack != null){
	            				// The item ID and damage value change, except that a wildcard entry
	            				// leaves the damage value; stack size stays, and the loop stops at
	            				// the first non-null entry.
	            				stack.field_77993_c = newstack.field_77993_c;
	            				if (newstack.func_77960_j() != OreDictionary.WILDCARD_VALUE)
	            					stack.func_77964_b(newstack.func_77960_j());
	            				break;
	            			}
	            		}
	            	}
	            }
            }
    	}
    }

    @Override
    public void func_70296_d(){
    	super.func_70296_d();
    	if(this.field_70331_k != null){
    		this.oreDictInventory();
    	}
    }

	public void func_70307_a(NBTTagCompound data)
	{
		super.func_70307_a(data);
		// The on-disk layout is left to MCICraft.readInventory and writeInventory.
		MCICraft.readInventory(data,this);
	}
	public void func_70310_b(NBTTagCompound data)
	{
		super.func_70310_b(data);
		MCICraft.writeInventory(data,this);
	}


	@Override
	public int func_70302_i_() {
		return this.inventory.length;
	}


	@Override
	public ItemStack func_70301_a(int slot) {
        if (slot < this.inventory.length)
            return inventory[slot];
        return null;
	}


	@Override
	public ItemStack func_70298_a(int slot, int count) {
		// Removes up to count items: a stack of count or fewer leaves whole; otherwise
		// func_77979_a splits count off and the rest stays.
		ItemStack itemstack = func_70301_a(slot);
       if (itemstack == null)
            return null;

        if (itemstack.field_77994_a <= count) {
           func_70299_a(slot, null);
        } else {
            itemstack = itemstack.func_77979_a(count);
            this.func_70296_d();
       }
       return itemstack;
	}


	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack itemstack = func_70301_a(slot);
		func_70299_a(slot, null);
		return itemstack;
	}


	@Override
	public void func_70299_a(int slot, ItemStack itemstack) {
        // Stores the stack, trims it to 64, then func_70296_d converts the whole inventory.
        inventory[slot] = itemstack;
        if (itemstack != null && itemstack.field_77994_a > func_70297_j_()){
            itemstack.field_77994_a = func_70297_j_();
        }

        func_70296_d();
	}


	@Override
	public String func_70303_b() {
		return "Universal Transmogrifier";
	}


	@Override
	public boolean func_94042_c() {
		return true;
	}


	@Override
	public int func_70297_j_() {
		return 64;
	}


	@Override
	public void func_70295_k_() {
	}


	@Override
	public void func_70305_f() {
	}


	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack) {
		return true;
	}


	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return false;
	}

}
