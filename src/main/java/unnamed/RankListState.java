/*
 * Holds paging state for a ranking list: a data type and a time range chosen from the string
 * constants, a page number, and results kept apart as regular rank models, love rank models and
 * the user's own rank.
 */
package unnamed;

import com.mm.michat.home.entity.SelfRankBean;
import com.mm.michat.personal.model.LoveRankModel;
import com.mm.michat.personal.model.RankModel;

import java.util.List;

//排行榜列表
public class RankListState {

    public static final String WEALTH_TYPE = "fuhao";
    public static final String GODDESS_TYPE = "nvshen";//女神榜
    public static final String LOVE_TYPE = "love";//情侣榜
    public static final String NEW_TYPE = "new";//最新

    public static final String DAY_TIME = "day";
    public static final String WEEK_TIME = "week";
    public static final String MONTH_TIME = "month";


    /**
     * Both types start as empty strings rather than null, and pagenum starts at 0.
     */
    public String datatype = "";
    public String timetype = "";
    public int pagenum =0;

    public List<RankModel> rankModels;

    public List<LoveRankModel> loveRankModels;
    public SelfRankBean selfRank;
    public String rankCategory;
}
