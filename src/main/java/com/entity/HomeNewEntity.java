/*
 * Holds the home page's answer as nested public beans: a navigation bar of items, and a list of
 * sections that each carry their own items. Every leaf value is a String, including prices, times
 * and colours. Every field starts as null, so a key missing from the answer reads as null rather
 * than as a default. The getters return the fields as they are, with no copying and no checks, so
 * callers must test each level for null before going deeper.
 */
package com.entity;

import java.util.List;

/**
 * The home page's answer: its navigation bar and its sections in server order.
 */
public class HomeNewEntity {
    /**
     * Null until filled; everything else is reached through it.
     */
    public ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * Groups the two parts of the page, so the navigation and the sections can be read separately.
     */
    public static class ListBean {
        public NavigationBean navigation;
        /**
         * Keeps the order of the list it is given; nothing here sorts it.
         */
        public List<SectionBean> section;

        public NavigationBean getNavigation() {
            return navigation;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        /**
         * Wraps the navigation items in one object instead of holding them directly, so a caller
         * goes through two getters to reach them.
         */
        public static class NavigationBean {
            public List<NavigationItemsBean> navigation_items;

            public List<NavigationItemsBean> getNavigation_items() {
                return navigation_items;
            }

            public static class NavigationItemsBean {
                /**
                 * type and href_model are strings, and nothing here checks their values.
                 */
                public String type;
                public String href_model;
                public String icon;
                public String sub_icon;
                public String text;
                /**
                 * Colours are kept as text and must be parsed by the caller before they can be
                 * applied to a view.
                 */
                public String text_color;
                public String bg_color;
                public String remind;

                public String getType() {
                    return type;
                }

                public String getHref_model() {
                    return href_model;
                }

                public String getIcon() {
                    return icon;
                }

                public String getSub_icon() {
                    return sub_icon;
                }

                public String getText() {
                    return text;
                }

                public String getText_color() {
                    return text_color;
                }

                public String getBg_color() {
                    return bg_color;
                }

                public String getRemind() {
                    return remind;
                }
            }
        }

        /**
         * One section: its items in section_datas and ten string settings, none of which is
         * checked or given a default here.
         */
        public static class SectionBean {
            public List<SectionDatasBean> section_datas;
            public String section_type;
            public String section_top;
            public String section_bottom;
            /**
             * These are strings, not booleans, so any check must compare their text and must
             * handle null.
             */
            public String section_title_show;
            public String section_title_arrow;
            public String section_title_text;
            public String section_title_sub;
            public String section_title_icon;
            public String section_title_href;
            public String section_magic;

            public String getSection_type() {
                return section_type;
            }

            public String getSection_top() {
                return section_top;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public String getSection_title_show() {
                return section_title_show;
            }

            public String getSection_title_arrow() {
                return section_title_arrow;
            }

            public String getSection_title_text() {
                return section_title_text;
            }

            public String getSection_title_sub() {
                return section_title_sub;
            }

            public String getSection_title_icon() {
                return section_title_icon;
            }

            public String getSection_title_href() {
                return section_title_href;
            }

            public String getSection_magic() {
                return section_magic;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            /**
             * One item of a section. The title marquee shows its title, and a carousel tap passes
             * it, by its index in the list, to the home item adapter's click handling.
             */
            public static class SectionDatasBean {
                public String data_id;
                public String href_type;
                public String href_model;
                /**
                 * href and href_type are kept as text. The home item adapter decides what they
                 * open, not this bean.
                 */
                public String href;
                public String img;
                public String title;
                public String sub_title;
                /**
                 * price and time stay strings; convert them before any arithmetic or comparison.
                 */
                public String price;
                public String time;

                public String getData_id() {
                    return data_id;
                }

                public String getHref_type() {
                    return href_type;
                }

                public String getHref_model() {
                    return href_model;
                }

                public String getHref() {
                    return href;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public String getPrice() {
                    return price;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
