/*
 * Helpers that turn item, unit and spec records into display strings, comma-joined lists and
 * combination counts. The spec helpers read only slots 2 through 5 of each item record. getDKR is
 * the main path for building variants: it lays the unit codes out as the first array and each
 * spec's values as later arrays, then cartesianProductData expands them in place into one
 * comma-joined string per unit-and-spec combination. The price range helpers scan a list once for
 * its lowest and highest price.
 */
package com.ixdera.xzj.utils;

import com.ixdera.datamanager.db.entry.EntItemUnitVo;
import com.ixdera.datamanager.db.entry.Item.EntItemProcessVo;
import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.Item.EntPitemProcessVo;
import com.ixdera.datamanager.db.entry.ItemSpec;
import com.ixdera.datamanager.db.entry.ItemSpecList;
import com.ixdera.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class ItemUtils {

    /**
     * 计算商品的规格笛卡尔乘积数量,即组合数量
     *
     * @param specList
     * @return
     */
    public static int getSpecMixNum(List<ItemSpecList> specList) {
        // Starting at 1 means a null or empty list yields 1 combination, while any spec with no
        // values makes the product 0. Example: a spec with 3 colors and a spec with 2 sizes give 3
        // × 2 = 6.
        int num = 1;
        if (specList != null && specList.size() > 0) {
            for (ItemSpecList valuelist : specList) {
                num *= valuelist.getItemSpecs().size();
            }
        }
        return num;
    }

    /**
     * 计算单位的组合数量
     *
     * @param unitList
     * @return
     */
    public static int getUnitMixNum(List<String> unitList) {
        // Null, empty or single-unit lists give 1; otherwise the result is one less than the
        // count, so units [BOX, BAG, PIECE] give 2. This is not the unit factor used by getDKR,
        // which uses every unit.
        int num = 1;
        if (unitList != null && unitList.size() > 1) {
            num = unitList.size() - 1;
        }
        return num;
    }

    /**
     * 商品规格转字符串
     *
     * @param entItem
     * @return
     */
    public static String getItemSpecs(EntItemVo entItem) {
        // Builds "desc-value、" for each of spec slots 2 to 5 whose description is non-empty and
        // keeps the trailing separator. For example, desc2 Color with value2 Red and desc3 Size
        // with value3 M give "Color-Red、Size-M、". When no slot has a description, the result is an
        // empty string.
        String itemspecs = "";
        if (StringUtils.isNotEmpty(entItem.getSpecDesc2())) {
            itemspecs += entItem.getSpecDesc2()+"-"+entItem.getSpecValue2()+"、";
        }
        if (StringUtils.isNotEmpty(entItem.getSpecDesc3())) {
            itemspecs += entItem.getSpecDesc3()+"-"+entItem.getSpecValue3()+"、";
        }
        if (StringUtils.isNotEmpty(entItem.getSpecDesc4())) {
            itemspecs += entItem.getSpecDesc4()+"-"+entItem.getSpecValue4()+"、";
        }
        if (StringUtils.isNotEmpty(entItem.getSpecDesc5())) {
            itemspecs += entItem.getSpecDesc5()+"-"+entItem.getSpecValue5()+"、";
        }
        return itemspecs;
    }

    /**
     * 商品规格转字符串
     *
     * @param entItem
     * @return
     */
    public static String getItemSpecs(EntItemProcessVo entItem) {
        // Same format and slots as the EntItemVo overload, read from a process record.
        String itemspecs = "";
        if (StringUtils.isNotEmpty(entItem.getSpecDesc2())) {
            itemspecs += entItem.getSpecDesc2()+"-"+entItem.getSpecValue2()+"、";
        }
        if (StringUtils.isNotEmpty(entItem.getSpecDesc3())) {
            itemspecs += entItem.getSpecDesc3()+"-"+entItem.getSpecValue3()+"、";
        }
        if (StringUtils.isNotEmpty(entItem.getSpecDesc4())) {
            itemspecs += entItem.getSpecDesc4()+"-"+entItem.getSpecValue4()+"、";
        }
        if (StringUtils.isNotEmpty(entItem.getSpecDesc5())) {
            itemspecs += entItem.getSpecDesc5()+"-"+entItem.getSpecValue5()+"、";
        }
        return itemspecs;
    }

    /**
     * 将更多界面的单位转成字符串
     * @param units
     */
    public static String unitListToStr(List<EntItemUnitVo> units){
        // A comma follows every code except the last, so [BOX, BAG] gives "BOX,BAG" and an empty
        // list gives an empty string; a null list throws on size().
        String arr="";
        for(int i=0;i<units.size();i++){
            if(i==units.size()-1){
                arr+=units.get(i).getUnitCode();
            }else
            arr+=units.get(i).getUnitCode()+",";
        }
        return arr;
    }

    /**
     * 将更多界面的单位换算比例转成字符串
     * @param units
     */
    public static String ratioListToStr(List<EntItemUnitVo> units){
        // Same joining rule as unitListToStr, applied to each unit's ratio.
        String arr="";
        for(int i=0;i<units.size();i++){
            if(i==units.size()-1){
                arr+=units.get(i).getRatio();
            }else
                arr+=units.get(i).getRatio()+",";
        }
        return arr;
    }

    /**
     * 将更多界面的规格值转成字符串
     * @param specList
     */
    public static String specsListToStr(List<ItemSpec> specList) {
        String arr="";
        for(int i=0;i<specList.size();i++){
            if(i==specList.size()-1){
                arr+=specList.get(i).getSpecValue();
            }else
                arr+=specList.get(i).getSpecValue()+",";
        }
        return arr;
    }

    /**
     * 将更多界面的规格值转成字符串数组
     * @param specList
     */
    public static List<String> specsListToStrList(List<ItemSpec> specList) {
        // Keeps list order, one entry per spec, with no joining.
        List<String> arr=new ArrayList<>();
        for(int i=0;i<specList.size();i++){
                arr.add(specList.get(i).getSpecValue());
        }
        return arr;
    }

    /**
     * 将更多界面的规格项转成字符串
     * @param spList
     */
    public static String spListToStr(List<ItemSpecList> spList) {
        String arr="";
        for(int i=0;i<spList.size();i++){
            if(i==spList.size()-1){
                arr+=spList.get(i).getSpec();
            }else
                arr+=spList.get(i).getSpec()+",";
        }
        return arr;
    }

    /**
     * 计算零售价的范围
     * @param itemVo
     * @return
     */
    public static String getSalPriceRange(List<EntItemProcessVo> itemVo){
        // The list must be non-empty, because get(0) throws otherwise. The minimum starts at the
        // first price and the maximum at zero; each price either raises the maximum or, failing
        // that, may lower the minimum. Example: 12.50, 8, 12.50 sets max 12.50, then min 8, giving
        // "8~12.50". A list of equal prices gives just that one price.
        BigDecimal minPrice=itemVo.get(0).getSalPrice();
        BigDecimal maxPrice=BigDecimal.ZERO;
        for (EntItemProcessVo mflist:itemVo){
            if(mflist.getSalPrice().compareTo(maxPrice)>=0){
                maxPrice=mflist.getSalPrice();
            }else if(mflist.getSalPrice().compareTo(minPrice)<0){
                minPrice=mflist.getSalPrice();
            }
        }
        if(minPrice.compareTo(maxPrice)==0){
            //商品最小价应当是属于默认单位的价格
            return minPrice.toPlainString();
        }else{
            return minPrice.toPlainString()+"~"+maxPrice.toPlainString();
        }
    }

    /**
     * 计算进货价的范围
     * @param itemVo
     * @return
     */
    public static String getPurPriceRange(List<EntItemProcessVo> itemVo){
        // Same scan as getSalPriceRange, applied to purchase prices.
        BigDecimal minPrice=itemVo.get(0).getPurPrice();
        BigDecimal maxPrice=BigDecimal.ZERO;
        for (EntItemProcessVo mflist:itemVo){
            if(mflist.getPurPrice().compareTo(maxPrice)>=0){
                maxPrice=mflist.getPurPrice();
            }else if(mflist.getPurPrice().compareTo(minPrice)<0){
                minPrice=mflist.getPurPrice();
            }
        }
        if(minPrice.compareTo(maxPrice)==0){
            //商品最小价应当是属于默认单位的价格
            return minPrice.toPlainString();
        }else{
            return minPrice.toPlainString()+"~"+maxPrice.toPlainString();
        }
    }

    /**
     * 将already_unit字符串转为string集合
     * @param units
     * @return
     */
    public static List<String> strToList(String units){
        List<String> list=new ArrayList<>();
        // String.split drops trailing empty pieces, so "BOX,BAG," gives [BOX, BAG], while
        // "BOX,,BAG" keeps an empty middle entry.
        String arr[]=units.split(",");
        for(String str:arr){
            list.add(str);
        }
        return list;
    }

    /**
     * 将scofeItem中的商品规格取出
     * @param epitem
     * @return
     */
    public static List<String> getItemSpecValueList(EntPitemProcessVo epitem){
        // Each described slot's value holds several comma-separated values, appended in slot
        // order. For example, value2 "Red,Blue" and value3 "M" give [Red, Blue, M].
        List<String> list=new ArrayList<>();
        if(StringUtils.isNotEmpty(epitem.getSpecDesc2())) {
            list.addAll(strToList(epitem.getSpecValue2()));
        }
        if(StringUtils.isNotEmpty(epitem.getSpecDesc3())) {
            list.addAll(strToList(epitem.getSpecValue3()));
        }
        if(StringUtils.isNotEmpty(epitem.getSpecDesc4())) {
            list.addAll(strToList(epitem.getSpecValue4()));
        }
        if(StringUtils.isNotEmpty(epitem.getSpecDesc5())) {
            list.addAll(strToList(epitem.getSpecValue5()));
        }
        return list;
    }

    /**
     * 获取单位和商品规格的笛卡尔集数据
     *
     * @param units
     * @param specs
     * @return
     */
    public static List<String> getDKR(List<String> units,List<ItemSpecList> specs) {
        // Units must go in first because they become the leading field of each combination string.
        // Example: units [BOX, BAG] and one spec [Red, Blue] give BOX,Red BOX,Blue BAG,Red
        // BAG,Blue. The count is the unit count times getSpecMixNum(specs), and an empty unit list
        // or an empty spec gives no rows.
        List<String[]> oldlist = new LinkedList<String[]>();
        oldlist.add(formatUnitData(units));
        for (ItemSpecList ep : specs) {
            String[] old = formatSpecData(ep.getItemSpecs());
            oldlist.add(old);
        }
        return cartesianProductData(oldlist);
    }

    /**
     * List<EntItemUnitVo>转成List<String>
     */
    public static List<String> getUnitStrList(List<EntItemUnitVo> new_units){
        List<String> str=new ArrayList<String>();
        // Null and empty input both return a new empty list rather than null.
        if(new_units==null||new_units.size()==0){
            return str;
        }else{
            for(EntItemUnitVo vo:new_units){
                str.add(vo.getUnitCode());
            }
            return str;
        }
    }

    /**
     * Copies values into an array in list order so cartesianProductData can index each dimension.
     */
    private static String[] formatSpecData(List<ItemSpec> itemSpecs) {
        String[] list = new String[itemSpecs.size()];
        for (int i = 0;i < itemSpecs.size(); i++) {
            list[i] = itemSpecs.get(i).getSpecValue();
        }
        return list;
    }

    private static String[] formatUnitData(List<String> units) {
        String[] list = new String[units.size()];
        for (int i = 0; i < units.size(); i++) {
            list[i] = units.get(i);
        }
        return list;
    }

    /**
     * 用于计算单位和多规格商品的组合模式.例如:<箱,盒,袋>,<红色,黄色,绿色>, <M,XL,XXL>,<小,中,大>,返回:
     * 【箱,红色,M,小】,【箱,红色,M,中】,【箱,红色,M,大】......
     *
     * @param oldlist
     * @return
     */
    private static List<String> cartesianProductData(List<String[]> oldlist) {
        // oldlist must hold at least one array, since get(0) is read without a size check; getDKR
        // always supplies the unit array first.
        List<String> result = new LinkedList<String>();
        if (oldlist != null) {
            copyArrayToList(result, oldlist.get(0));
            for (int i = 1; i < oldlist.size(); i++) {
                // Expands the list in place: each existing entry is replaced by one entry per
                // value of array i, inserted at the same position. ListIterator.add inserts before
                // the cursor, so the next call to next() returns the following old entry and never
                // one just added. With [BOX, BAG] and [Red, Blue], BOX becomes BOX,Red BOX,Blue
                // before BAG is read.
                ListIterator<String> iterator = result.listIterator();
                while (iterator.hasNext()) {
                    String oldString = iterator.next();
                    iterator.remove();
                    // If array i is empty, nothing is added after the remove, so the whole result
                    // becomes empty.
                    for (int j = 0; j < oldlist.get(i).length; j++) {
                        iterator.add(oldString + "," + oldlist.get(i)[j]);
                    }
                }
            }
        }
        return result;
    }

    private static void copyArrayToList(List<String> list, String[] array) {
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
    }
}
