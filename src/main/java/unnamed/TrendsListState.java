/*
 * Holds paging state for the trends feed: the feed type from the string constants, a page number,
 * a list count, loaded trends, topic data and list, carousel info and extra info. Only the
 * carousel info has a getter and setter; the other fields are public.
 */
package unnamed;

import com.mm.michat.collect.bean.CarouselInfo;
import com.mm.michat.collect.bean.TopicListBean;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

public class TrendsListState {

    public String type ;//动态类型：关注、同城、推荐、附近、最新
    public int pagenum =0;
    public CarouselInfo  carouselInfo;
    public TopicListBean.DataDTO  topicData;
    public TrendsExtraInfo extraInfo;
    /**
     * Starts at 0, like pagenum.
     */
    public int listCount = 0;
    public List<TrendsModel> dataList;
    public List<TopicListBean.DataDTO> topicDataList;

    /**
     * The allowed values for type.
     */
    public static final String FOLLOW_TYPE = "follow";
    public static final String CITY_TYPE = "city";
    public static final String RECOMMEND_TYPE = "recomm";//推荐
    public static final String NEAR_TYPE = "near";
    public static final String NEW_TYPE = "new";//最新
    public static final String NEAR_LIST_TYPE = "nearlist";


    public String theme_id;

    /**
     * A new state starts with the newest-trends type and an empty theme id; the lists and beans
     * stay null until assigned.
     */
    public TrendsListState(){
        this.type = NEW_TYPE;
        theme_id = "";
    }

    public CarouselInfo getCarouselInfo() {
        return carouselInfo;
    }

    public void setCarouselInfo(CarouselInfo carouselInfo) {
        this.carouselInfo = carouselInfo;
    }
}
