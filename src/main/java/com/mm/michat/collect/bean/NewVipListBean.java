/*
 * Holds a reply whose DataDTO has two independent lists. ItemsDTO entries describe what a level
 * offers, each with a name, a detail and a logo link. PricesDTO entries each have an id, a name
 * and three price strings. Nothing here links an item to a price, so any pairing is up to the
 * caller, and prices stay unparsed text.
 */
package com.mm.michat.collect.bean;

import java.util.List;

/**
 * The VIP levels: what each gives and its prices.
 */
public class NewVipListBean {
    private int errno;
    private String content;
    private DataDTO data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * items and prices are separate lists with no shared key and no enforced equal length.
         */
        private List<ItemsDTO> items;
        private List<PricesDTO> prices;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public List<PricesDTO> getPrices() {
            return prices;
        }

        public void setPrices(List<PricesDTO> prices) {
            this.prices = prices;
        }

        public static class ItemsDTO {
            private String new_item_name;
            private String detail;
            private String logo_url;

            public String getNew_item_name() {
                return new_item_name;
            }

            public void setNew_item_name(String new_item_name) {
                this.new_item_name = new_item_name;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getLogo_url() {
                return logo_url;
            }

            public void setLogo_url(String logo_url) {
                this.logo_url = logo_url;
            }
        }

        public static class PricesDTO {
            /**
             * The only identifying field in this file; it is a String, so comparisons must use
             * equals rather than ==.
             */
            private String id;
            private String new_name;
            /**
             * money, orgin_money and daily_price are all text, so comparing them, for example to
             * show a discount, means parsing each one first.
             */
            private String money;
            private String orgin_money;
            private String daily_price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNew_name() {
                return new_name;
            }

            public void setNew_name(String new_name) {
                this.new_name = new_name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getOrgin_money() {
                return orgin_money;
            }

            public void setOrgin_money(String orgin_money) {
                this.orgin_money = orgin_money;
            }

            public String getDaily_price() {
                return daily_price;
            }

            public void setDaily_price(String daily_price) {
                this.daily_price = daily_price;
            }
        }
    }
}
