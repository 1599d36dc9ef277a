/*
 * Holds a goods name and price, both as strings, set in the constructor and read through getters.
 */
package unnamed;

public class GoodsItem {
    String name ;
    String price ;

    public GoodsItem(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
