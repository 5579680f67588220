/*
 * Template for a menu inventory that is also a Bukkit listener. Subclasses supply the title, the
 * size or inventory type, the drawing, click handling and the slots whose items go back to the
 * player. The inventory is built and drawn on the first open, then reused for every later open.
 * Close and click events are matched to the menu by title alone. Clicks on items whose display
 * name starts with the locked prefix are cancelled, and closing hands the items in the return
 * slots back to the player.
 */
package cn.Misalia.Library.GUIS;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public abstract class BaseGUI implements Listener{
	//目标容器
	protected Inventory gui_inventory = null;
	/**
	 * Display-name prefix that marks an item as locked; getCantClickPre may be overridden to use
	 * another prefix.
	 */
	protected static final String CANT_CLICK_PRE = "§不§能§移§动";
	/**
	 * 初始化框架，创建界面
	 */
	private void init(){
		// Creates a typed inventory when getInventoryType gives one; otherwise it creates a plain
		// inventory of getGuiCount slots, which Bukkit requires to be a multiple of nine. draw
		// runs once, on the fresh inventory.
		InventoryType inventory_type = this.getInventoryType();
		if(inventory_type != null){
			gui_inventory = Bukkit.createInventory(this.getInventoryHolder(), inventory_type, this.getTitle());
		}else{
			gui_inventory = Bukkit.createInventory(this.getInventoryHolder(), this.getGuiCount(), this.getTitle());
		}
		this.draw();
	}
	/**
	 * 获取界面创建类型
	 * 
	 */
	protected InventoryType getInventoryType(){
		// A null default makes init size the inventory from getGuiCount.
		return null;
	}
	
	/**
	 * 打开界面
	 * @param p
	 */
	public void openInventory(Player p){
		// Created only once, so anything drawn or left in the inventory persists between opens and
		// is shared by every player who opens this instance.
		if(gui_inventory == null){
			init();
		}
		p.openInventory(gui_inventory);
	}
	/**
	 * 获取所有者
	 * @return
	 */
	protected InventoryHolder getInventoryHolder(){
		// A null default gives an inventory with no holder.
		return null;
	}
	/**
	 * 获取标题
	 * @return
	 */
	protected abstract String getTitle();
	/**
	 * 获取界面大小
	 * @return
	 */
	protected abstract int getGuiCount();
	/**
	 * 画界面
	 */
	protected abstract void draw();
	/**
	 * 得到在事件结束时需要返回给Player的位置
	 * @return
	 */
	protected abstract int[] getReturnCount();
	/**
	 * 处理界面关闭事件
	 * @param event
	 */
	@EventHandler
	public void onCloseing(InventoryCloseEvent event){
		Inventory close_in = event.getInventory();
		String close_title= close_in.getTitle();
		// Matching is by title only, so any inventory with an identical title is treated as this
		// menu; getTitle must not return null.
		if(getTitle().equals(close_title)){
			onClose(event);
		}
	}
	/**
	 * 获取不可交互前缀
	 * @return
	 */
	protected String getCantClickPre(){
		return CANT_CLICK_PRE;
	}

	/**
	 * 处理点击事件
	 * @param event
	 */
	@EventHandler
	public void onClicking(InventoryClickEvent event){
		Inventory in = event.getInventory();
		ItemStack clicked_item = event.getCurrentItem();
		if(getTitle().equals(in.getTitle())){
			boolean isCantClickItem = false;
			// An empty slot or an item without a display name makes this chain throw. The
			// exception is swallowed and the click counts as allowed.
			try{
				isCantClickItem = clicked_item.getItemMeta().getDisplayName().startsWith(this.getCantClickPre());
			}catch(Exception ex){
			}
			// Cancellation is decided before onClick runs, so a subclass sees the decision and can
			// still change it.
			event.setCancelled(isCantClickItem);
			onClick(event,isCantClickItem);
		}
	}
	/**
	 * 处理点击操作
	 * @param event 事件
	 * @param isCantClickItem 是否是不可交互物品 "true"：是
	 */
	protected abstract void onClick(InventoryClickEvent event,boolean isCantClickItem);
	/**
	 * 事件关闭时触发
	 * @param event
	 */
	protected void onClose(InventoryCloseEvent event){
		// The default only hands back items; an override that skips startResultCount leaves them
		// in the reused inventory.
		startResultCount(event);
	}
	/**
	 * 将需要返回位置上的物品交还给操作的玩家
	 * @param event
	 */
	protected final void startResultCount(InventoryEvent event){int [] return_counts = getReturnCount();
	Inventory closeing_inventory = event.getInventory();
	Player doing_player = null;
	if(event instanceof InventoryCloseEvent){
		doing_player = (Player) ((InventoryCloseEvent)event).getPlayer();
	}else if(event instanceof InventoryClickEvent){
		doing_player = (Player) ((InventoryClickEvent)event).getWhoClicked();
	}else if(event instanceof InventoryOpenEvent){
		doing_player = (Player) ((InventoryOpenEvent)event).getPlayer();
	}else{
		throw new RuntimeException("startResultCount: Cant Get Doing Player!");
	}
	if(doing_player == null)
		throw new RuntimeException("startResultCount: doing_player Cant Be Null!");
	// Null or empty return slots mean nothing is handed back and no inventory update is sent.
	if(return_counts != null && return_counts.length != 0){
		int need_return_index = 0,need_return_size = return_counts.length;
		for(;need_return_index < need_return_size;need_return_index ++){
			ItemStack need_return_item = closeing_inventory.getItem(return_counts[need_return_index]);
			// Empty slots are skipped. A given item leaves the slot, since the inventory is reused.
			if(need_return_item == null)
				continue;
			doing_player.getInventory().addItem(need_return_item);
			closeing_inventory.setItem(return_counts[need_return_index], null);
		}
		// Resends the player's inventory so the added items show on the client.
		doing_player.updateInventory();
	}
	}
	/**
	 * 测试事件
	 */
	public static class TestClickEvent extends Event{
		/**
		 * Bukkit events need one static HandlerList, exposed both by getHandlers and by the static
		 * getHandlerList.
		 */
		private static final HandlerList handlers = new HandlerList();
		private InventoryClickEvent clickEvent;
		public InventoryClickEvent getClickEvent(){
			return clickEvent;
		}
		public void setClickEvent(InventoryClickEvent clickEvent){
			this.clickEvent = clickEvent;
		}
		@Override
		public HandlerList getHandlers() {
			return handlers;
		}
		public static HandlerList getHandlerList(){
			return handlers;
		}
	}
}
