/*
 * Read-only order data: an order number and an integer price, exposed only through getters.
 */
package game.sdk;

//支付订单，由游戏js传入的json解析而来
public class PayOrder {
    private String orderNo;
    private int price;

    public String getOrderNo() {
        return orderNo;
    }

    public int getPrice() {
        return price;
    }
}
