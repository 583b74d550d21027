/*
 * Represents a phone contact whose natural order comes from a pinyin key. That key is set through
 * setName_Pinyin after construction, not by the constructor.
 */
package com.ixdera.datamanager.db.entry;

/**
 * 手机通讯录联系人，按拼音排序
 */
public class Phone implements Comparable<Phone> {
    private String name;
    private String tel_number;
    private String name_Pinyin;   //PinYinUtil 生成，"#" 表示非字母开头

    public Phone(String name, String tel_number) {
        this.name = name;
        this.tel_number = tel_number;
    }

    public String getName() {
        return name;
    }

    public String getTel_number() {
        return tel_number;
    }

    public String getName_Pinyin() {
        return name_Pinyin;
    }

    public void setName_Pinyin(String name_Pinyin) {
        this.name_Pinyin = name_Pinyin;
    }

    @Override
    public int compareTo(Phone another) {
        // 未设置拼音的排在最前
        String a = name_Pinyin == null ? "" : name_Pinyin;
        String b = another.name_Pinyin == null ? "" : another.name_Pinyin;
        // Uses plain case-sensitive String ordering. "#" (0x23) sorts before "A" (0x41), and
        // "Zhang" sorts before "li" because uppercase letters come before lowercase.
        return a.compareTo(b);
    }
}
