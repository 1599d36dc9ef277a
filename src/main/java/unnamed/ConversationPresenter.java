/*
 * Registers with the message and conversation event singletons when constructed, then loads and
 * deletes Tencent IM conversations through the TIMManager singleton. loadConversations reads the
 * SDK's conversation list, skips system conversations and gathers the rest into a local list. For
 * each kept conversation it starts an asynchronous request for one message, so results arrive
 * later through callbacks, not in loop order. deleteConversation passes its arguments straight to
 * the SDK.
 */
package unnamed;

import android.util.Log;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationPresenter implements Observer {

    private static final String TAG = "ConversationPresenter";

    /**
     * Each new instance adds itself as an observer of both events, so both can call update on it.
     */
    public ConversationPresenter() {
        //注册事件通知
        MessageEvent.getInstance().addObserver(this);
        ConversationEvent.getInstance().addObserver(this);

    }


    /**
     * Picks the branch by which observable fired; only a MessageEvent whose data is a TIMMessage
     * gets cast.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent){
            if (data instanceof TIMMessage) {
                TIMMessage msg = (TIMMessage) data;
            }

        }else if (observable instanceof ConversationEvent){

        }
    }


    //初始化 查询所有回话
    public void loadConversations(){
        List<TIMConversation> list = TIMManager.getInstance().getConversionList();
        List<TIMConversation> reslist = new ArrayList<>();
        for (TIMConversation conversation : list) {
            // Conversations of the System type are neither collected nor asked for a message.
            if(conversation.getType()== TIMConversationType.System){
                continue;
            }else{
                reslist.add(conversation);
                //存到集合里面

                conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                    // If the request fails, the SDK's error description is only logged under TAG.
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "get message error" + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> msgList) {
                        int ff = msgList.size();
                    }
                });

            }

        }

    }

    //删除回话
    public boolean deleteConversation(TIMConversationType type, String peer) {
        // Removes the conversation together with its locally stored messages, and returns the
        // SDK's boolean result.
        return TIMManager.getInstance().deleteConversationAndLocalMsgs(type, peer);

    }

}
