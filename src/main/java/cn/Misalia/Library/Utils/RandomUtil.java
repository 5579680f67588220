package cn.Misalia.Library.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 概率工具类<br/>
 * 所谓概率对应的类型可以是装备的等级、怪物的稀有度、战斗力之类的，总之得是Map类型<br/>
 */
public class RandomUtil {
    /**
     * 默认使用 100 的随机范围，基本可以保证所有类型的概率都是正常
     */
    private static final int DEFAULT_RANDOM_MAX_NUMBER = 100;
    /**
     * 根据 指定类型的概率值 返回一个 Map 中的 key<br/>
     * 每个 value 先乘以 100 转换为整数，再交给 {@link #getRandomLevel(Map, int)} 处理<br/>
     * 使用默认的 100 作为随机范围
     *
     * @param random_map 传入的随机范围
     * @return 根据随机百分比返回的等级
     */
    public static String getRandomLevelByDoubleValue(final Map<String, Double> random_map) {
        return getRandomLevelByDoubleValue(random_map, DEFAULT_RANDOM_MAX_NUMBER);
    }

    /**
     * 根据 指定类型的概率值 返回一个 Map 中的 key<br/>
     * 每个 value 先乘以 100 转换为整数，再交给 {@link #getRandomLevel(Map, int)} 处理
     *
     * @param random_map        传入的随机范围
     * @param random_max_number 随机值的上限(不含)
     * @return 根据随机百分比返回的等级
     */
    public static String getRandomLevelByDoubleValue(final Map<String, Double> random_map, int random_max_number) {
        Map<String, Integer> new_random_map = new HashMap<>();//新的随机区间map
        for (Map.Entry<String, Double> entry : random_map.entrySet()) {
            // The value times 100 is truncated to an int: 0.2 gives 20 and 0.155 gives 15.
            new_random_map.put(entry.getKey(), (int) (entry.getValue() * 100));//例如0.2 * 100 则新区间为 [0 到 20]
        }
        return getRandomLevel(new_random_map, random_max_number);
    }

    /**
     * 根据 指定类型的概率值 返回一个 Map 中的 key<br/>
     * 在 [0, 100) 内取一个随机值，value 不小于该随机值的 key 都是候选，从候选中随机返回一个<br/>
     * 没有候选时重新抽取
     *
     * @param random_map 传入的随机范围
     * @return 根据随机百分比返回的等级
     */
    public static String getRandomLevel(final Map<String, Integer> random_map) {
        return getRandomLevel(random_map, DEFAULT_RANDOM_MAX_NUMBER);
    }

    /**
     * 根据 指定类型的概率值 返回一个 Map 中的 key<br/>
     * 在 [0, random_max_number) 内取一个随机值，value 不小于该随机值的 key 都是候选，从候选中随机返回一个<br/>
     * 没有候选时重新抽取
     *
     * @param random_map        传入的随机范围
     * @param random_max_number 随机值的上限(不含)，默认值是 100
     * @return 根据随机百分比返回的等级
     */
    public static String getRandomLevel(final Map<String, Integer> random_map, int random_max_number) {
        List<String> result_level = new ArrayList<>();
        //获取随机值
        Random random = new Random();
        // random_max_number must be positive, or nextInt throws IllegalArgumentException.
        int random_num = random.nextInt(random_max_number);
        //查询
        for (Map.Entry<String, Integer> entry : random_map.entrySet()) {
            // A key is a candidate when its value is at least the draw. A value of 20 covers draws
            // 0 to 20, which is 21 out of 100.
            if (random_num <= entry.getValue()) {
                result_level.add(entry.getKey());
            }
        }
        if (result_level.size() == 0) {//如果没有抽到.则重新抽一次
            // This redraws recursively. It needs at least one value of 0 or more, because an empty
            // map never yields a candidate.
            return getRandomLevel(random_map, random_max_number);
        }
        // Among several candidates, each one is equally likely.
        return result_level.get(random.nextInt(result_level.size()));
    }

    /**
     * 返回随机区间
     * @param min 随机小值
     * @param max 随机大值
     * @return 随机值[min,max)
     */
    public static int getRandomRange(int min,int max){
        Random r = new Random();
        // max must be greater than min. For example, min 1 and max 5 give 1 to 4, and max itself
        // is never returned.
        int random_num = r.nextInt(max - min);
        return random_num + min;
    }
}
