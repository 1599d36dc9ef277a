package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Preference file names, and the occupation lists that the profile editor offers. */
public class PrefFileNames {
    public static final String DEFAULT = AppPrefs.DEFAULT;
    public static final String CACHE = "michat_cache";
    public static final String PERSONAL = "michat_personal";
    public static final String SYS_PARAM = AppPrefs.DEFAULT;
    public static final String PR = "michat_pr";

    public static final String[] WORK_TYPES = {"IT/互联网", "金融", "教育", "医疗", "服务业", "制造业", "公务员", "学生", "其他"};

    private static final String[][] WORK_SUBTYPES = {
            {"程序员", "产品经理", "设计师", "运营"},
            {"银行", "证券", "保险", "会计"},
            {"教师", "培训师", "研究员"},
            {"医生", "护士", "药剂师"},
            {"餐饮", "零售", "酒店", "物流"},
            {"工程师", "技术员", "工人"},
            {"公务员", "事业单位"},
            {"大学生", "研究生"},
            {"自由职业", "其他"}
    };

    /** The sub-occupations of each entry of WORK_TYPES, in the same order. */
    public static List<String[]> getWorkSubtypes() {
        List<String[]> list = new ArrayList<>();
        for (String[] s : WORK_SUBTYPES) {
            list.add(s.clone());
        }
        return list;
    }
}
