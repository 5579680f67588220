package cn.Misalia.Library.Utils;

import cn.Misalia.Library.Main;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class PlayerUtil {
    /**
     * 切换玩家当前手持的物品栏
     *
     * @param p 玩家对象
     */
    public static void nextHeldSlot(Player p) {
        if (p == null) throw new IllegalArgumentException("抱歉! 传入的玩家不能为空!");
        int nowHeldSlot = p.getInventory().getHeldItemSlot();//当前手持物品栏
        // Hotbar slots run 0 to 8, so the index wraps: slot 8 goes to 0, and slot 3 goes to 4.
        int nextHeldSlot = (nowHeldSlot >= 8) ? 0 : (nowHeldSlot + 1);//下一个手持物品栏
        p.getInventory().setHeldItemSlot(nextHeldSlot);//设置下一个手指物品栏
    }

    /**
     * 尽可能的堆叠传入的物品，最后不能堆叠的放进玩家背包仍然有空位的地方，如果都塞满了还有物品，则丢到玩家脚下
     *
     * @param p     目标玩家对象
     * @param items 需要放入的物品
     */
    public static void addItem(Player p, ItemStack... items) {
        // Offline players and null or empty item arrays are ignored with no effect.
        if (p == null || !p.isOnline() || items == null || items.length == 0) return;

        PlayerInventory inventory = p.getInventory();
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and the
        // iterators below call remove; the ItemStack objects are still the caller's, so their
        // amounts can change.
        List<ItemStack> itemStacks = new ArrayList<>(Arrays.asList(items));

        //首先进行无隔板的堆叠
        Iterator<ItemStack> iterator = itemStacks.iterator();
        ItemStack it;
        while (iterator.hasNext()) {
            it = iterator.next();
            if (!ItemUtils.isItem(it)) continue;//如果不是物品就跳过
            //开始寻找可以堆叠的物品进行堆叠
            int end = p.getInventory().getSize();//背包范围
            // One incoming stack may top up several partial stacks in turn; the loop breaks only
            // once its whole amount is placed.
            for (int i = 0; i < end; i++) {
                ItemStack pIt = p.getInventory().getItem(i);
                if (!ItemUtils.isItem(pIt)) continue;//不是物品跳过
                if (ItemUtils.equalsItem(it, pIt)) {//相同物品
                    if (pIt.getAmount() < pIt.getMaxStackSize()) {//需要补充堆叠
                        int addAmount = it.getAmount();
                        int currAmount = pIt.getAmount();
                        int maxAmount = pIt.getMaxStackSize();
                        // realAdd is capped by the free room: with 60 of 64 in the slot and 10
                        // incoming, realAdd is 4, the slot becomes 64, and 6 are carried on to the
                        // next matching slot.
                        int realAdd = (addAmount + currAmount) > maxAmount ? (maxAmount - currAmount) : addAmount;
                        pIt.setAmount(pIt.getAmount() + realAdd);
                        if (realAdd == addAmount) {
                            iterator.remove();
                            break;
                        } else {
                            // The remainder is written back into the incoming stack, so later
                            // slots and the later passes see only what is still unplaced.
                            it.setAmount(addAmount - realAdd);
                        }
                    }

                }
            }
        }

        //放入有剩余空位的位置
        iterator = itemStacks.iterator();
        // firstEmpty returns -1 once the inventory is full, and from then on the remaining entries
        // are kept for dropping; entries that are not items are removed here without being added.
        while (iterator.hasNext() && inventory.firstEmpty() > -1) {
            it = iterator.next();
            if (ItemUtils.isItem(it)) inventory.addItem(it);
            iterator.remove();
        }
        //丢到玩家脚下
        if (itemStacks.size() > 0) itemStacks.forEach((dropIt) -> {
            // Each leftover stack is spawned as a dropped item at the player's location.
            if (ItemUtils.isItem(dropIt)) p.getWorld().dropItem(p.getLocation(), dropIt);
        });

        //同步背包操作
        Bukkit.getScheduler().runTask(Main.getPlugin(Main.class), () -> {
            p.updateInventory();
        });
    }

    /**
     * 获取一个虚假的player对象，该对象只能调用getName、getUniqueId和toString方法
     *
     * @param id UUID
     * @param name 该玩家的名字，有很多地方会强制将uuid转换成name去查找玩家，该参数就起作用了，一般情况下随便传就可以
     * @return Player
     */
    public static Player getFakerPlayer(UUID id,String name) {
        // An online player with this UUID is returned as it is; only an unknown or offline UUID
        // gets the proxy.
        Player p = Bukkit.getPlayer(id);
        if (p != null) return p;
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String methodName = method.getName();
                if (methodName.equals("getName"))
                    return name;
                if (methodName.equals("getUniqueId"))
                    return id;
                if (methodName.equals("toString"))
                    return "FakerPlayer";
                // Every other call, equals and hashCode included, ends here; since Player methods
                // do not declare this checked exception, callers receive it wrapped in
                // UndeclaredThrowableException.
                throw new Exception("FakerPlayer不能调用其他函数，只能GetName！");
            }
        });
    }

    public static void clearPrefix(Player p){
        // An empty prefix still rewrites the names to §r followed by the player name, and it sets
        // the team prefix to empty.
        setPrefix(p,"");
    }

    public static void clearSuffix(Player p){
        setSuffix(p,"");
    }

    public static void setPrefix(Player p,String prefix){
        // Example: prefix &a[VIP] for Steve gives §a[VIP]§rSteve, which is 14 characters and fits
        // the list name uncut.
        String tags=prefix.replace("&", "§")+"§r"+p.getName();
        // The list name keeps only the first 16 chars of longer tags.
        if(tags.length()>16) {
            try{
                p.setPlayerListName(tags.substring(0, 16));
            }catch(Exception e){}
        }else p.setPlayerListName(tags);
        p.setDisplayName(tags);
        p.setCustomName(tags);

        Scoreboard scoreboard = p.getScoreboard();
        // The same per-player team holds both prefix and suffix; it is registered on the player's
        // current scoreboard the first time and reused after that.
        Team team = scoreboard.getTeam(p.getName());
        if(team==null){
            team=scoreboard.registerNewTeam(p.getName());
        }
        team.addEntry(p.getName());
        // Only the team prefix is cut here; the display and custom names keep the full tag.
        if (prefix.length() > 16) {
            try{
                prefix=prefix.substring(0, 16);
            }catch (Exception e){
            }
        }
        team.setPrefix(prefix.replace("&", "§"));
    }

    public static void setSuffix(Player p,String suffix){
        // The suffix is appended with no reset code. The team suffix is cut to 16 chars, as the
        // prefix is.
        String tags=p.getName()+suffix.replace("&", "§");
        // The names are rebuilt from the player name alone, so a prefix written by setPrefix
        // disappears from the list, display and custom names, while the team prefix remains.
        p.setPlayerListName(tags);
        p.setDisplayName(tags);
        p.setCustomName(tags);
        Scoreboard scoreboard = p.getScoreboard();
        Team team = scoreboard.getTeam(p.getName());
        if(team==null){
            team=scoreboard.registerNewTeam(p.getName());
        }
        team.addEntry(p.getName());
        if (suffix.length() > 16) suffix = suffix.substring(0, 16);
        team.setSuffix(suffix.replace("&", "§"));
    }


    @SuppressWarnings("deprecation")
    public static ItemStack getSkull(String uuid,String skinName)
    {
        // Data value 3 selects the player-head variant of the legacy skull item.
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)3);

        SkullMeta sm = (SkullMeta) head.getItemMeta();
        // The owner is set by name, so the skin follows whichever player holds that name.
        sm.setOwner(skinName);
        head.setItemMeta(sm);
        return head;
    }

    /**
     * 获得头颅
     */
    public static ItemStack getSkull(String name)
    {
        return getSkull(name,name);
    }

    /**
     * 获得头颅
     */
    public static ItemStack getSkull(OfflinePlayer player){
        String uuid=player.getUniqueId().toString();
        String name=player.getName();
        return getSkull(uuid,name);
    }
}
