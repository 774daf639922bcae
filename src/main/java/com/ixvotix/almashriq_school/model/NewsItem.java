/*
 * News entry with a title, content, picture link and thumbnail, date, id and an optional brief
 * text, each with a getter and setter and no checks.
 */
package com.ixvotix.almashriq_school.model;

public class NewsItem {
    private String title;
    private String content;
    private String pic_link;
    private String pic_thumb;
    private long date;
    private int id;
    private String brief_text;

    /**
     * Sets every field except brief_text. The four adjacent String parameters (title, content,
     * pic_link, pic_thumb) share one type, so the compiler cannot catch them being passed in the
     * wrong order.
     */
    public NewsItem(int id, String title, String content, String pic_link, String pic_thumb, long date) {
        this.title = title;
        this.content = content;
        this.pic_link = pic_link;
        this.pic_thumb = pic_thumb;
        this.date = date;
        this.id = id;
    }

    /**
     * Returns null unless setBrief_text has been called.
     */
    public String getBrief_text() {
        return brief_text;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getPic_link() {
        return pic_link;
    }

    public String getPic_thumb() {
        return pic_thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setBrief_text(String brief_text) {
        this.brief_text = brief_text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPic_link(String pic_link) {
        this.pic_link = pic_link;
    }

    public void setPic_thumb(String pic_thumb) {
        this.pic_thumb = pic_thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
