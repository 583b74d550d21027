/*
 * Builds a receipt as an ordered list of ESC/POS byte chunks, mixing ESCCommond printer commands
 * with text encoded in GB2312, and merges them into one byte array. print is the entry point. It
 * clears the list, writes the header from the stored start text, lets the subclass append its body
 * through the protected helpers, writes the footer from the stored end text, then feeds four lines
 * and adds a partial cut. Every helper appends to the shared list, so the order of calls is the
 * order on paper.
 */
package com.ixdera.xzj.print;

import com.ixdera.utils.BytesUtil;
import com.ixdera.utils.SPUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePrintVo implements Serializable {
    private String pTitle;
    private String pRemark;
    private String PqrMsg;
    /**
     * The list is cleared at the start of each print call, so repeated prints do not pile up
     * chunks.
     */
    private List<byte[]> list=new ArrayList<>();

    /**
     * These values are keys for setAlign only; any other value aligns left.
     */
    public static final int ALIGN_RIGHT = 1097;
    public static final int ALIGN_CENTER = 1098;
    public static final int ALIGN_LEFT = 1099;


    public void setTitle(final String title, final int size)throws UnsupportedEncodingException {
            list.add(ESCCommond.alignCenter());
            list.add(ESCCommond.boldOn());
            list.add(ESCCommond.fontSizeSetBig(size));
            // Bold and the larger size stay on after the title until resetStyle or another size
            // command changes them.
            list.add(title.getBytes("gb2312"));
    }

    public void setQrMsg(){
    }

    public void setRemark(String remark) throws UnsupportedEncodingException {
        // Inserts the remark just before the last chunk, so it lands ahead of whatever was
        // appended last. On an empty list, the index is -1 and add throws
        // IndexOutOfBoundsException.
        list.add(list.size()-1,remark.getBytes("gb2312"));
    }


    public void setHeader(String headMsg) throws UnsupportedEncodingException {
        // The header gets two line feeds before its text and a horizontal rule after it.
        nextLine(2);
            list.add(ESCCommond.alignCenter());
            list.add(headMsg.getBytes("gb2312"));
        addHeadLine();
    }

    public void setFooter(String footMsg) throws UnsupportedEncodingException {
        list.add(ESCCommond.alignCenter());
        // The footer's rule comes before its text, the mirror of the header.
        addHeadLine();
        list.add(footMsg.getBytes("gb2312"));
    }

    public void addBlank(int number,int position){
        // position is an index into the chunk list, not a line on paper.
        list.add(position,ESCCommond.nextLine(number));
    }

    public void initSlipTitle(String title) throws UnsupportedEncodingException {
        list.add(ESCCommond.nextLine(1));
        list.add(ESCCommond.alignCenter());
        list.add(ESCCommond.boldOn());
        list.add(ESCCommond.fontSizeSetBig(2));
        list.add(title.getBytes("gb2312"));
    }

    public void initSlipTitle2(String title2) throws UnsupportedEncodingException {
        list.add(ESCCommond.alignCenter());
        list.add(ESCCommond.fontSizeSetBig(1));
        list.add(title2.getBytes("gb2312"));
    }


    /**
     * Turns bold off, sets the small size, feeds a line and aligns left; subclasses call it after
     * a title.
     */
    protected void resetStyle(){
        list.add(ESCCommond.boldOff());
        list.add(ESCCommond.fontSizeSetSmall(2));
        list.add(ESCCommond.nextLine(1));
        list.add(ESCCommond.alignLeft());
    }

    protected void newLine(){
        list.add(ESCCommond.nextLine(1));
    }




    protected void setAlign(int type){
        switch (type){
            case ALIGN_CENTER:
                list.add(ESCCommond.alignCenter());
                break;
            case ALIGN_LEFT:
                list.add(ESCCommond.alignLeft());
                break;
            case ALIGN_RIGHT:
                list.add(ESCCommond.alignRight());
                break;
            default:
                list.add(ESCCommond.alignLeft());
                break;
        }
    }

    protected void addDivideLine()throws UnsupportedEncodingException{
        // The dashed divider is plain text of 32 characters, unlike the drawn rule in addHeadLine.
        list.add("--------------------------------".getBytes("gb2312"));
    }

    protected void addHeadLine()throws UnsupportedEncodingException{
        list.add(BytesUtil.getHorizontalLine( 384, 1, 1));
    }

    protected void setHeight(byte height)throws UnsupportedEncodingException{
        list.add(ESCCommond.setLineHeight(height));
    }

    protected void addContent(String content)throws UnsupportedEncodingException{
        list.add(content.getBytes("gb2312"));
    }

    protected void nextLine(int number)throws UnsupportedEncodingException{
        list.add(ESCCommond.nextLine(number));
    }

    protected void addCutMark(){
        list.add(ESCCommond.feedPaperCutPartial());
    }

    public byte[] print()throws UnsupportedEncodingException  {
        list.clear();
        setHeader(SPUtil.getInstance().getString("start_txt", ""));
        addPrintBody();
        setFooter(SPUtil.getInstance().getString("end_txt", ""));
        newLine();
        newLine();
        newLine();
        newLine();
        addCutMark();
        // Concatenates the chunks in list order into the bytes sent to the printer.
        return ESCCommond.byteMerger(list);
    }

    protected abstract void addPrintBody();

}
