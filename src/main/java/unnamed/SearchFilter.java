/*
 * Bundles search filter values: label, age and area strings plus two label beans. All five are set
 * together in one constructor, and the class offers getters but no setters.
 */
package unnamed;

import com.mm.michat.home.entity.SearchLabelBean;

//查询过滤条件
public class SearchFilter {

    String label ;
    String age;
    String area;
    SearchLabelBean firstLabelBean;
    SearchLabelBean secondLabelBean;

    /**
     * Each argument is stored by reference as given; nulls are not checked, so getters can return
     * null.
     */
    public SearchFilter(String label, String age, String area, SearchLabelBean firstLabelBean, SearchLabelBean secondLabelBean) {
        this.label = label;
        this.age = age;
        this.area = area;
        this.firstLabelBean = firstLabelBean;
        this.secondLabelBean = secondLabelBean;
    }

    public String getLabel() {
        return label;
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }
    public SearchLabelBean getFirstLabelBean() {
        return firstLabelBean;
    }

    public SearchLabelBean getSecondLabelBean() {
        return secondLabelBean;
    }
}
