/*
 * Reads and writes NBT values on Bukkit item stacks through reflection into the server's
 * CraftItemStack and NBTTagCompound classes. Their version-specific package names are filled in
 * once when the class loads. Each write converts the stack to a server copy, takes its tag or a
 * new compound, and applies one reflective setter through an IFlagDo. It then stores the tag,
 * converts back and returns a new stack. Instance methods act on the item held by the object,
 * while the static methods reuse one shared instance by setting its item first.
 */
package cn.Misalia.Library.Utils;

import cn.Misalia.Library.BasePlugin;
import cn.Misalia.Library.Utils.NBT.IFlagDo;

import org.bukkit.inventory.ItemStack;

public class NBTUtil {

	static boolean inited = false;
	/**
	 * Placeholder in the three class-name templates below; the static block swaps it for the
	 * server's package version.
	 */
	final static String VERSION_FLAG = "%ver%";
	static String craftItemStackClass = "org.bukkit.craftbukkit.%ver%.inventory.CraftItemStack";
	static String NBTTagCompoundClass = "net.minecraft.server.%ver%.NBTTagCompound";
	static String NBTBaseClass = "net.minecraft.server.%ver%.NBTBase";

	private String fullPackageName = null;
	private String version = null;
	private ItemStack item;
	/**
	 * Shared by every static helper, each of which stores its item here before delegating, so
	 * static calls share this instance's state.
	 */
	private static NBTUtil staticUtil = new NBTUtil(null);

	static {
		// Static fields are initialised before this block, so the three class names still hold
		// %ver% here. The version is the last segment of the server class's package. Loading this
		// class relies on BasePlugin returning the "MisaliaLibrary" instance.
		String packageName = BasePlugin.getInstance("MisaliaLibrary").getServer().getClass().getPackage().getName();
		String version = packageName.substring(packageName.lastIndexOf(".") + 1);
		craftItemStackClass = craftItemStackClass.replaceAll(VERSION_FLAG, version);
		NBTTagCompoundClass = NBTTagCompoundClass.replaceAll(VERSION_FLAG, version);
		NBTBaseClass = NBTBaseClass.replaceAll(VERSION_FLAG, version);
	}

	/**
	 * A null item is accepted here, but every setter rejects it.
	 */
	public NBTUtil(ItemStack item) {
		this.item = item;
	}

	/**
	 * value使用NBTBase的子类外，使用其他类会报错！
	 * 
	 * @param flagName
	 * @param value    NBTBase位于net.minecraft.server.[version]。<br>
	 *        也可以用get(flagName)获得一个NBTBase的子类
	 * @return item ItemStack
	 */
	public ItemStack set(String flagName, Object value) {
		// The superclasses are walked up to NBTBase, so numbers under an intermediate class pass too.
		// A null value throws NullPointerException.
		Class<?> nbtBase = value.getClass().getSuperclass();
		while (nbtBase != null && !nbtBase.getName().equals(NBTBaseClass)) nbtBase = nbtBase.getSuperclass();
		if (nbtBase == null) {
			throw new IllegalArgumentException("NBTUtil：发生错误！value不能不是NBTBase的子类！");
		}
		// Looked up as set(String, NBTBase), since ReflectUtil matches parameter types exactly.
		return autoSet("set", flagName, value, String.class, nbtBase);
	}

	/**
	 * The typed setters pass no parameter types, so ReflectUtil gets only the method name. The
	 * primitive value is boxed through autoSet's Object parameter.
	 */
	public ItemStack setByte(String flagName, byte value) {
		return autoSet("setByte", flagName, value);
	}

	public ItemStack setShort(String flagName, short value) {
		return autoSet("setShort", flagName, value);
	}

	public ItemStack setInt(String flagName, int value) {
		return autoSet("setInt", flagName, value);
	}

	public ItemStack setLong(String flagName, long value) {
		return autoSet("setLong", flagName, value);
	}

	public ItemStack setFloat(String flagName, float value) {
		return autoSet("setFloat", flagName, value);
	}

	public ItemStack setDouble(String flagName, double value) {
		return autoSet("setDouble", flagName, value);
	}

	public ItemStack setString(String flagName, String value) {
		return autoSet("setString", flagName, value);
	}

	public ItemStack setByteArray(String flagName, byte[] value) {
		return autoSet("setByteArray", flagName, value);
	}

	public ItemStack setIntArray(String flagName, int[] value) {
		return autoSet("setIntArray", flagName, value);
	}

	public ItemStack setBoolean(String flagName, boolean value) {
		return autoSet("setBoolean", flagName, value);
	}
	
	/**
	 * Reads from a server copy of the item. When it has no tag, a new empty compound is queried
	 * instead.
	 */
	public Object get(String flagName) {
		Object nbtTag = getNBTTag(this.item).getNbtTag();
		return ReflectUtil.invoke(nbtTag.getClass(), new ReflectUtil.MethodInfo("get"), nbtTag, flagName);
	}
	
	/**
	 * Rejects a null item, then hands the reflective call to setFlag. It does this through an
	 * IFlagDo that calls invokeName on the tag with flagName and value.
	 */
	private ItemStack autoSet(String invokeName, String flagName, Object value, Class<?>... argTypes) {
		if(this.item == null) {
			throw new IllegalArgumentException("NBTUtil：发生错误！不能传入空的物品！");
		}
		return setFlag(this.item, flagName, new IFlagDo() {
			@Override
			public void set(Object nbtTag) {
				ReflectUtil.invoke(nbtTag.getClass(), new ReflectUtil.MethodInfo(invokeName, argTypes), nbtTag, flagName, value);
			}
			
		});
	}
	
	public static ItemStack setFlag(ItemStack item, String flagName, IFlagDo flagDo) {
		// The tag is edited, set on the NMS copy, and the copy is turned back into a Bukkit stack.
		// The caller's stack is not changed, so callers must keep the returned stack.
		NBTInfo info = getNBTTag(item);
		Object nbtTag = info.getNbtTag();
		flagDo.set(nbtTag);
		Object nmsItem = info.getNmsItem();
		// Needed because a compound created by getNBTTag is not yet attached to the server item.
		ReflectUtil.invoke(nmsItem.getClass(), new ReflectUtil.MethodInfo("setTag"), nmsItem, nbtTag);
		// asBukkitCopy is static, so the target object is null.
		return (ItemStack) ReflectUtil.invoke(craftItemStackClass, new ReflectUtil.MethodInfo("asBukkitCopy"), null, nmsItem);
	}
	
	/**
	 * Converts the stack with asNMSCopy, then uses the existing tag when hasTag reports one, or
	 * else a new NBTTagCompound. A null server item throws.
	 */
	private static NBTInfo getNBTTag(ItemStack item) {
		Class<?> craftItem = ReflectUtil.getClass(craftItemStackClass);
		Object nmsItem = ReflectUtil.invoke(craftItem, new ReflectUtil.MethodInfo("asNMSCopy", new Class[] {ItemStack.class}), null, item);
		if(nmsItem == null) {
			throw new RuntimeException("NBTUtil：取不到nms物品！item: " + item);
		}
		boolean hasTag = (boolean) ReflectUtil.invoke(nmsItem.getClass(), new ReflectUtil.MethodInfo("hasTag"), nmsItem);
		Object nbtTag = null;
		if(hasTag) {
			nbtTag = ReflectUtil.invoke(nmsItem.getClass(), new ReflectUtil.MethodInfo("getTag"), nmsItem);
		}
		// Also covers hasTag being true while getTag returns null.
		if(nbtTag == null) {
			nbtTag = ReflectUtil.newInstance(NBTTagCompoundClass);
		}
		return new NBTInfo(craftItem, nmsItem, hasTag, nbtTag);
	}
	
	/**
	 * Each static form below sets staticUtil's item and then calls the matching instance method.
	 */
	public static ItemStack set(ItemStack item, String flagName, Object value) {
		staticUtil.setItem(item);
		return staticUtil.set(flagName, value);
	}
	
	public static ItemStack setByte(ItemStack item, String flagName, byte value) {
		staticUtil.setItem(item);
		return staticUtil.setByte(flagName, value);
	}

	public static ItemStack setShort(ItemStack item, String flagName, short value) {
		staticUtil.setItem(item);
		return staticUtil.setShort(flagName, value);
	}

	public static ItemStack setInt(ItemStack item, String flagName, int value) {
		staticUtil.setItem(item);
		return staticUtil.setInt(flagName, value);
	}

	public static ItemStack setLong(ItemStack item, String flagName, long value) {
		staticUtil.setItem(item);
		return staticUtil.setLong(flagName, value);
	}

	public static ItemStack setFloat(ItemStack item, String flagName, float value) {
		staticUtil.setItem(item);
		return staticUtil.setFloat(flagName, value);
	}

	public static ItemStack setDouble(ItemStack item, String flagName, double value) {
		staticUtil.setItem(item);
		return staticUtil.setDouble(flagName, value);
	}

	public static ItemStack setString(ItemStack item, String flagName, String value) {
		staticUtil.setItem(item);
		return staticUtil.setString(flagName, value);
	}

	public static ItemStack setByteArray(ItemStack item, String flagName, byte[] value) {
		staticUtil.setItem(item);
		return staticUtil.setByteArray(flagName, value);
	}

	public static ItemStack setIntArray(ItemStack item, String flagName, int[] value) {
		staticUtil.setItem(item);
		return staticUtil.setIntArray(flagName, value);
	}

	public static ItemStack setBoolean(ItemStack item, String flagName, boolean value) {
		staticUtil.setItem(item);
		return staticUtil.setBoolean(flagName, value);
	}
	
	public static Object get(ItemStack item, String flagName) {
		staticUtil.setItem(item);
		return staticUtil.get(flagName);
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack item) {
		this.item = item;
	}

	public String getFullPackageName() {
		return fullPackageName;
	}

	public void setFullPackageName(String fullPackageName) {
		this.fullPackageName = fullPackageName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}


	
	/**
	 * Bundle returned by getNBTTag; setFlag reads only nmsItem and nbtTag from it.
	 */
	public static class NBTInfo {
		private Class<?> craftItem;
		private Object nmsItem;
		private boolean hasTag;
		private Object nbtTag;
		
		public NBTInfo(Class<?> craftItem, Object nmsItem, boolean hasTag, Object nbtTag) {
			super();
			this.craftItem = craftItem;
			this.nmsItem = nmsItem;
			this.hasTag = hasTag;
			this.nbtTag = nbtTag;
		}
		public Class<?> getCraftItem() {
			return craftItem;
		}
		public void setCraftItem(Class<?> craftItem) {
			this.craftItem = craftItem;
		}
		public Object getNmsItem() {
			return nmsItem;
		}
		public void setNmsItem(Object nmsItem) {
			this.nmsItem = nmsItem;
		}
		public boolean isHasTag() {
			return hasTag;
		}
		public void setHasTag(boolean hasTag) {
			this.hasTag = hasTag;
		}
		public Object getNbtTag() {
			return nbtTag;
		}
		public void setNbtTag(Object nbtTag) {
			this.nbtTag = nbtTag;
		}
		
	}
}
