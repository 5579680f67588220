/*
 * Caps an addition at a maximum: 63 plus 2 exceeds 64, so it prints realAdd 1.
 */
package cn.Misalia.Library;

public class test {
    public static void main(String[] args) {
        int addAmount = 2  ;
        int currAmount = 63;
        int maxAmount = 64;

        int realAdd = (addAmount + currAmount) > maxAmount ? maxAmount - currAmount: addAmount;
        System.out.println("realAdd: " + realAdd);

    }
}
