/*
 * Drives a RecyclerView of chat messages; each ChatMessage2 is kept in a wrapper that also holds
 * its selection flag, and the list order is the adapter order. getItemViewType turns a message's
 * type string and send flag into an integer code, createHolder maps that code to a holder class
 * and layout from LayoutConfig, and inflateHolder builds the holder by reflection. On every bind,
 * bindHolder pushes the context, screen data, voice helper, selection flag and registered
 * listeners into the holder before handing it the message. The other methods add, find, replace
 * and remove messages by id with matching change notifications, and track a selection count
 * reported to a SelectionListener; setContext must be called before rows are bound.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.michat.R;
import com.mm.michat.chat.bean.MessageVideoBean;
import com.mm.michat.chat.bean.MessageVoiceBean;
import com.mm.michat.new_message_db.NewChatMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 消息adapter
 */
public class MessageAdapter<MESSAGE extends ChatMessage2> extends RecyclerView.Adapter implements ScrollObserver.OnScrollCallback {

    /**
     * Set only through setContext; bindHolder reads its resources for the screen density, so
     * setContext must run before the first row is bound.
     */
    private Context mContext;
    /**
     * Style handed to each new holder that implements ContextAware in inflateHolder; holders
     * created before setContext is called receive null.
     */
    private MessageStyle contextAware;

    /**
     * bindHolder copies these listener references into the holder on every bind, so a listener set
     * later reaches a row only when that row is bound again.
     */
    private ItemClickListener<MESSAGE> itemClickListener;
    private LongClickListener<MESSAGE> longClickListener;
    private ContentClickListener<MESSAGE> contentClickListener;

    private ReplyListener<MESSAGE> replyListener;
    private AvatarListener<MESSAGE> avatarListener;
    private DeleteListener<MESSAGE> deleteListener;
    private ResendListener<MESSAGE> resendListener;

    /**
     * Used only by scrollToTopIfNeeded; while it is null, addMessage never scrolls.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Receives the dx/dy deltas that onScroll forwards.
     */
    private ScrollListener  scrollListener;
    private SendCallback<MESSAGE> sendCallback;
    private ItemActionListener<MESSAGE> actionListener;

    /**
     * Static, so a value set through setSharedDbHelper on any adapter instance is seen by all of
     * them.
     */
    private static FaceOrderCallback sharedDbHelper;

    /**
     * Read by createHolder each time a holder is created, so changes made to it after construction
     * affect only rows created afterwards.
     */
    private LayoutConfig layoutConfig;


    private String chatId;

    /**
     * Together with a non-null selectionListener, makes a row click toggle selection instead of
     * reporting an item click; cleared by clearSelectionState and when the count drops to zero.
     */
    private boolean selectionMode;

    /**
     * Number of rows toggled on through the click handler, reported to selectionListener after
     * each change.
     */
    private int selectedCount;

    private SelectionListener selectionListener;

    /**
     * Backing list; position 0 is where addMessage inserts and where scrollToTopIfNeeded scrolls,
     * and addMessages appends at the other end.
     */
    private List<MessageWrapper> messages;

    /**
     * View type codes returned by getItemViewType and switched on in createHolder; being final
     * with constant initializers they are constant variables, which is what lets them serve as
     * case labels.
     */
    private final int viewType0 = 0;
    private final int viewType1 = 1;
    private final int viewType2 = 2;
    private final int viewType3 = 3;
    private final int viewType4 = 4;
    private final int viewType5 = 5;
    private final int viewType6 = 6;
    private final int viewType7 = 7;
    private final int viewType8 = 8;
    private final int viewType9 = 9;
    private final int viewType10 = 10;
    private final int viewType11 = 11;
    private final int viewType12 = 12;
    private final int viewType13 = 13;
    private final int viewType14 = 14;
    private final int viewType15 = 15;
    private final int viewType16 = 16;
    private final int viewType17 = 17;
    private final int viewType18 = 18;
    private final int viewType19 = 19;
    /**
     * Codes 100 to 103 cover the header, hint and marriage info rows.
     */
    private final int viewType100 = 100;
    private final int viewType101 = 101;
    private final int viewType20 = 20;
    private final int viewType21 = 21;
    private final int viewType22 = 22;
    private final int viewType23 = 23;
    private final int viewType24 = 24;
    private final int viewType25 = 25;
    private final int viewType102 = 102;
    private final int viewType103 = 103;

    /**
     * Shared playback helper handed to every holder on bind.
     */
    private VoicePlayHelper voiceHelper;


    /**
     * Uses a LayoutConfig with every default holder class and layout.
     */
    public MessageAdapter(String chatId, VoicePlayHelper voiceHelper) {
        this(chatId, new LayoutConfig(), voiceHelper);
    }

    /**
     * Starts with an empty list; setContext must still be called before any row is bound.
     */
    public MessageAdapter(String chatId, LayoutConfig layoutConfig, VoicePlayHelper voiceHelper) {
        this.chatId = chatId;
        this.layoutConfig = layoutConfig;
        this.voiceHelper = voiceHelper;
        messages = new ArrayList<>();

    }

    /**
     * Holds a holder class and a layout resource per message kind and direction. Every holder
     * class named here must declare a (View, boolean) constructor, because inflateHolder builds
     * holders by reflection with exactly that signature. Only the text, voice, photo and video
     * pairs have setters; the rest keep their defaults.
     */
    public static class LayoutConfig {
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendMarriageInfoHolder = MarriageInfoHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveMarriageInfoHolder = MarriageInfoHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendTextHolder = TextHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveTextHolder = TextHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendVoiceHolder = VoiceHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveVoiceHolder = VoiceHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendPhotoHolder = PhotoHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receivePhotoHolder = PhotoHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendVideoHolder = VideoHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveVideoHolder = VideoHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendCustomHolder = CustomHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveCustomHolder = CustomHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveCustomExtHolder = CustomExtHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendVoiceCustomHolder = VoiceCustomHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveVoiceCustomHolder = VoiceCustomHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendVideoCustomHolder = VideoCustomHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveVideoCustomHolder = VideoCustomHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> headerCustomHolder = HeaderHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> hintCustomHolder = HintHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendTruthHolder = TruthHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveTruthHolder = TruthHolder.class;
        /**
         * The compat text pairs default to the same layout resources as plain text but are
         * separate fields, so setSendTextLayout and setReceiveTextLayout leave them unchanged.
         */
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendTextCompatHolder = TextCompatHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveTextCompatHolder = TextCompatHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> sendShareHonorHolder = ShareHonorHolder.class;
        private Class<? extends BaseMessageHolder<? extends ChatMessage2>> receiveShareHonorHolder = ShareHonorHolder.class;


        private int sendMarriageInfoLayout = R.layout.item_send_marriage_ifo;
        private int receiveMarriageInfoLayout = R.layout.item_receive_marriage_info;
        private int sendTextLayout = R.layout.item_send_text;
        private int receiveTxtLayout = R.layout.item_receive_txt;
        private int sendVoiceLayout = R.layout.item_send_voice;
        private int receiveVoiceLayout = R.layout.item_receive_voice;
        private int sendPhotoLayout = R.layout.item_send_photo;
        private int receivePhotoLayout = R.layout.item_receive_photo;
        private int sendVideoLayout = R.layout.item_send_video;
        private int receiveVideoLayout = R.layout.item_receive_video;
        private int sendCustomLayout = R.layout.item_send_custom;
        private int receiveCustomLayout = R.layout.item_receive_custom;
        private int receiveCustomExtLayout = R.layout.item_receive_custom_ext;
        private int sendVoiceCustomLayout = R.layout.item_send_voice_custom;
        private int receiveVoiceCustomLayout = R.layout.item_receive_voice_custom;
        private int sendVideoCustomLayout = R.layout.item_send_video_custom;
        private int receiveVideoCustomLayout = R.layout.item_receive_video_custom;
        private int headerCustomLayout = R.layout.item_header_custom;
        private int hintCustomLayout = R.layout.item_hint_custom;
        private int sendTruthLayout = R.layout.item_send_truthmessage;
        private int receiveTruthLayout = R.layout.item_receive_truthmessage;
        private int sendTextCompatLayout = R.layout.item_send_text;
        private int receiveTxtCompatLayout = R.layout.item_receive_txt;
        private int sendShareHonorLayout = R.layout.item_send_sharehonor;
        private int receiveShareHonorLayout = R.layout.item_receive_sharehonor;

        /**
         * Replaces both class and layout for sent text rows; createHolder picks them up for
         * holders created afterwards.
         */
        public void setSendTextHolder(Class<? extends BaseMessageHolder<? extends ChatMessage2>> messageHolder,
                @LayoutRes int layout) {
            this.sendTextHolder = messageHolder;
            this.sendTextLayout = layout;
        }

        public void setReceiveTextHolder(
                Class<? extends BaseMessageHolder<? extends ChatMessage2>> messageHolder,
                @LayoutRes int layout) {
            this.receiveTextHolder = messageHolder;
            this.receiveTxtLayout = layout;
        }

        /**
         * Layout-only setters keep the current holder class, so the new layout must still suit
         * that class.
         */
        public void setSendTextLayout(@LayoutRes int layout) {
            this.sendTextLayout = layout;
        }

        public void setReceiveTextLayout(@LayoutRes int layout) {
            this.receiveTxtLayout = layout;
        }

        /**
         * Same pattern as the text setters, for sent voice rows.
         */
        public void setSendVoiceHolder(
                Class<? extends BaseMessageHolder<? extends ChatMessage2>> messageHolder,
                @LayoutRes int layout) {
            this.sendVoiceHolder = messageHolder;
            this.sendVoiceLayout = layout;
        }

        public void setSendVoiceLayout(@LayoutRes int layout) {
            this.sendVoiceLayout = layout;
        }

        public void setReceiveVoiceHolder(
                Class<? extends BaseMessageHolder<? extends ChatMessage2>> messageHolder,
                @LayoutRes int layout) {
            this.receiveVoiceHolder = messageHolder;
            this.receiveVoiceLayout = layout;
        }

        public void setReceiveVoiceLayout(@LayoutRes int layout) {
            this.receiveVoiceLayout = layout;
        }

        /**
         * Same pattern as the text setters, for sent photo rows.
         */
        public void setSendPhotoHolder(
                Class<? extends BaseMessageHolder<? extends ChatMessage2>> messageHolder,
                @LayoutRes int layout) {
            this.sendPhotoHolder = messageHolder;
            this.sendPhotoLayout = layout;
        }

        public void setSendPhotoLayout(@LayoutRes int layout) {
            this.sendPhotoLayout = layout;
        }

        public void setReceivePhotoHolder(
                Class<? extends BaseMessageHolder<? extends ChatMessage2>> messageHolder,
                @LayoutRes int layout) {
            this.receivePhotoHolder = messageHolder;
            this.receivePhotoLayout = layout;
        }

        public void setReceivePhotoLayout(@LayoutRes int layout) {
            this.receivePhotoLayout = layout;
        }

        /**
         * Same pattern for sent video rows; createHolder also uses this pair for code 10.
         */
        public void setSendVideoHolder(
                Class<? extends BaseMessageHolder<? extends ChatMessage2>> messageHolder,
                @LayoutRes int layout) {
            this.sendVideoHolder = messageHolder;
            this.sendVideoLayout = layout;
        }

        public void setSendVideoLayout(@LayoutRes int layout) {
            this.sendVideoLayout = layout;
        }

        /**
         * Also used by createHolder for code 11.
         */
        public void setReceiveVideoHolder(
                Class<? extends BaseMessageHolder<? extends ChatMessage2>> messageHolder,
                @LayoutRes int layout) {
            this.receiveVideoHolder = messageHolder;
            this.receiveVideoLayout = layout;
        }

        public void setReceiveVideoLayout(@LayoutRes int layout) {
            this.receiveVideoLayout = layout;
        }
    }

    /**
     * The cast holds because createHolder only builds MessageViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Every detach is routed through detachHolder, which also drops the holder from
     * ViewHolderRegistry.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((MessageViewHolder) holder);
    }

    /**
     * Maps a code from getItemViewType to a holder class and layout in layoutConfig and builds it
     * with inflateHolder; the boolean tells the holder whether it shows a sent message. Any code
     * without a case reaches default and returns null.
     */
    public MessageViewHolder createHolder(ViewGroup parent, int viewType) {
        Class clazz = null;
        switch (viewType) {
            // Code 0 is a received text; code 12, the fallback of getItemViewType, builds the same
            // holder and layout.
            case viewType0:
                clazz = layoutConfig.receiveTextHolder;
                return inflateHolder(parent, layoutConfig.receiveTxtLayout, clazz, false);
            case viewType1:
                clazz = layoutConfig.sendTextHolder;
                return inflateHolder(parent, layoutConfig.sendTextLayout, clazz, true);
            case viewType2:
                clazz = layoutConfig.sendPhotoHolder;
                return inflateHolder(parent, layoutConfig.sendPhotoLayout, clazz, true);
            case viewType3:
                clazz = layoutConfig.receivePhotoHolder;
                return inflateHolder(parent, layoutConfig.receivePhotoLayout, clazz, false);

            case viewType6:
                clazz = layoutConfig.sendVoiceHolder;
                return inflateHolder(parent, layoutConfig.sendVoiceLayout, clazz, true);
            case viewType7:
                clazz = layoutConfig.receiveVoiceHolder;
                return inflateHolder(parent, layoutConfig.receiveVoiceLayout, clazz, false);
            case viewType8:
                clazz = layoutConfig.sendVideoHolder;
                return inflateHolder(parent, layoutConfig.sendVideoLayout, clazz, true);
            case viewType9:
                clazz = layoutConfig.receiveVideoHolder;
                return inflateHolder(parent, layoutConfig.receiveVideoLayout, clazz, false);
            // Codes 10 and 11 build the same video holders and layouts as 8 and 9.
            case viewType10:
                clazz = layoutConfig.sendVideoHolder;
                return inflateHolder(parent, layoutConfig.sendVideoLayout, clazz, true);
            case viewType11:
                clazz = layoutConfig.receiveVideoHolder;
                return inflateHolder(parent, layoutConfig.receiveVideoLayout, clazz, false);

            case viewType12:
                clazz = layoutConfig.receiveTextHolder;
                return inflateHolder(parent, layoutConfig.receiveTxtLayout, clazz, false);
            case viewType13:
                clazz = layoutConfig.sendCustomHolder;
                return inflateHolder(parent, layoutConfig.sendCustomLayout, clazz, true);
            case viewType14:
                clazz = layoutConfig.receiveCustomHolder;
                return inflateHolder(parent, layoutConfig.receiveCustomLayout, clazz, false);
            case viewType15:
                clazz = layoutConfig.receiveCustomExtHolder;
                return inflateHolder(parent, layoutConfig.receiveCustomExtLayout, clazz, false);
            case viewType16:
                clazz = layoutConfig.sendVoiceCustomHolder;
                return inflateHolder(parent, layoutConfig.sendVoiceCustomLayout, clazz, true);
            case viewType17:
                clazz = layoutConfig.receiveVoiceCustomHolder;
                return inflateHolder(parent, layoutConfig.receiveVoiceCustomLayout, clazz, false);
            case viewType18:
                clazz = layoutConfig.sendVideoCustomHolder;
                return inflateHolder(parent, layoutConfig.sendVideoCustomLayout, clazz, true);
            case viewType19:
                clazz = layoutConfig.receiveVideoCustomHolder;
                return inflateHolder(parent, layoutConfig.receiveVideoCustomLayout, clazz, false);
            case viewType20:
                clazz = layoutConfig.sendTruthHolder;
                return inflateHolder(parent, layoutConfig.sendTruthLayout, clazz, true);
            case viewType21:
                clazz = layoutConfig.receiveTruthHolder;
                return inflateHolder(parent, layoutConfig.receiveTruthLayout, clazz, false);
            case viewType22:
                clazz = layoutConfig.sendTextCompatHolder;
                return inflateHolder(parent, layoutConfig.sendTextCompatLayout, clazz, true);
            case viewType23:
                clazz = layoutConfig.receiveTextCompatHolder;
                return inflateHolder(parent, layoutConfig.receiveTxtCompatLayout, clazz, false);
            case viewType24:
                clazz = layoutConfig.sendShareHonorHolder;
                return inflateHolder(parent, layoutConfig.sendShareHonorLayout, clazz, true);
            case viewType25:
                clazz = layoutConfig.receiveShareHonorHolder;
                return inflateHolder(parent, layoutConfig.receiveShareHonorLayout, clazz, false);

            // Code 100 is a received hint shown with the header holder, 101 a sent hint with the
            // hint holder; both classes extend UserCardViewHolder.
            case viewType100:
                clazz = layoutConfig.headerCustomHolder;
                return inflateHolder(parent, layoutConfig.headerCustomLayout, clazz, false);
            case viewType101:
                clazz = layoutConfig.hintCustomHolder;
                return inflateHolder(parent, layoutConfig.hintCustomLayout, clazz, true);
            // Marriage info reverses the usual numbering: 102 is received and 103 is sent.
            case viewType102:
                clazz = layoutConfig.receiveMarriageInfoHolder;
                return inflateHolder(parent, layoutConfig.receiveMarriageInfoLayout, clazz, false);
            case viewType103:
                clazz = layoutConfig.sendMarriageInfoHolder;
                return inflateHolder(parent, layoutConfig.sendMarriageInfoLayout, clazz, true);

            default:

                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Fallback when the position has no wrapper, the item or its type is null, the type is
        // unknown, or any step throws; createHolder turns it into a received text row.
        int type = viewType12;
        try {
            final MessageWrapper wrapper = messages.get(position);
            if (wrapper.item instanceof ChatMessage2) {

                ChatMessage2 nc = (ChatMessage2) (wrapper.item);
                String protocol = nc.getMsgType();
                if (protocol != null) {
                    // Any positive value counts as sent.
                    boolean isSend = nc.getIsSend() > 0;
                    if (protocol.equals(MessageProtocol.TEXT)) {
                        // Example: a TEXT message with getIsSend() of 1 gives code 1, a sent text
                        // row; with 0 it gives code 0, a received one.
                        type = isSend ? viewType1 : viewType0;
                    } else if (protocol.equals(MessageProtocol.VOICE)) {
                        type = isSend ? viewType6 : viewType7;
                    } else if (protocol.equals(MessageProtocol.PHOTO)) {
                        type = isSend ? viewType2 : viewType3;
                    } else if (protocol.equals(MessageProtocol.VIDEO)) {
                        type = isSend ? viewType8 : viewType9;
                    } else if (protocol.equals(MessageProtocol.CUSTOM)) {
                        type = isSend ? viewType13 : viewType14;
                    } else if (protocol.equals(MessageProtocol.CUSTOM_EXT)) {
                        // CUSTOM_EXT maps to 15 in both directions, so it always uses the receive
                        // ext holder and layout, built with isSend false.
                        type = isSend ? viewType15 : viewType15;
                    } else if (protocol.equals(MessageProtocol.VOICE_CUSTOM)) {
                        type = isSend ? viewType16 : viewType17;
                    } else if (protocol.equals(MessageProtocol.VIDEO_CUSTOM)) {
                        type = isSend ? viewType18 : viewType19;
                    } else if (protocol.equals(MessageProtocol.CUSTOM_HINT)) {
                        // For hints, sent maps to the hint row 101 and received to the header row
                        // 100.
                        type = isSend ? viewType101 : viewType100;
                    } else if (protocol.equals(MessageProtocol.TRUTH)) {
                        type = isSend ? viewType20 : viewType21;
                    } else if (protocol.equals(MessageProtocol.TEXT_COMPAT)) {
                        type = isSend ? viewType22 : viewType23;
                    } else if (protocol.equals(MessageProtocol.SHARE_HONOR)) {
                        type = isSend ? viewType24 : viewType25;
                    }else if (protocol.equals(MessageProtocol.MARRIAGE_INFO)) {
                        type = isSend ? viewType103 : viewType102;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    // 判断RecyclerView滚动到底部
    public boolean isScrolledToEnd(RecyclerView recyclerView) {
        // The bottom is reached when the visible extent plus the offset covers the whole range.
        // Example: range 2000, extent 800, offset 1200 gives 2000 >= 2000, so true; offset 1100
        // gives 1900 and false.
        if (recyclerView != null) {
            return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
        } else {
            return false;
        }
    }

    // 判断是否可以滚动
    public boolean canScroll(RecyclerView recyclerView) {
        // True when the content is wider or taller than the view in either axis; the view must not
        // be null. Example: a vertical range of 1500 in a view 1200 high returns true.
        return recyclerView.computeHorizontalScrollRange() > recyclerView.getWidth() || recyclerView.computeVerticalScrollRange() > recyclerView.getHeight();
    }

    /**
     * Requires a LinearLayoutManager, since the cast fails otherwise. True only when some children
     * are laid out, the last adapter position is visible and scrolling has stopped. Example: 20
     * items with last visible position 19 in the idle state gives true; the same while settling
     * gives false.
     */
    public static boolean isLastItemVisible(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // 当处于底部时且停止滚动时,lastVisiblePosition + 1 == totalItemCount
        boolean result = visibleItemCount > 0 && lastVisiblePosition == (totalItemCount - 1) && scrollState == RecyclerView.SCROLL_STATE_IDLE;
        return result;
    }

    /**
     * Inflates the layout and calls the holder class's (View, boolean) constructor by reflection.
     * Any failure, such as a class without that constructor, is printed and null is returned; the
     * inflated view is then dropped.
     */
    private <HOLDER extends MessageViewHolder> MessageViewHolder inflateHolder(ViewGroup parent, @LayoutRes int layout, Class<HOLDER> clazz, boolean isSend) {
        MessageViewHolder holder = null;
        View itemView = null;
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            // getDeclaredConstructor sees only constructors declared on the class itself, so a
            // subclass that merely inherits the (View, boolean) constructor fails here;
            // setAccessible allows a constructor that is not public.
            Constructor constructor = clazz.getDeclaredConstructor(View.class, boolean.class);
            constructor.setAccessible(true);
            holder = (MessageViewHolder) constructor.newInstance(itemView, isSend);
            // Holders that implement ContextAware get the MessageStyle from setContext once, at
            // creation time, not on each bind.
            if (holder instanceof ContextAware) {
                ContextAware contextAware = (ContextAware) holder;
                contextAware.attachContext(this.contextAware);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    /**
     * Reads the wrapper by the holder's current adapter position rather than the position
     * argument. For ChatMessage2 items it pushes the context, screen metrics, selection flag,
     * voice helper and all listeners into the holder before bindData, so the holder sees current
     * adapter state each time it is bound.
     */
    public void bindHolder(MessageViewHolder holder, int position) {
        final MessageWrapper wrapper = messages.get(holder.getAdapterPosition());
        // A null item fails this test; the holder is then bound with null and gets none of these
        // fields.
        if (wrapper.item instanceof ChatMessage2) {
            final BaseMessageHolder messageHolder = (BaseMessageHolder) holder;
            messageHolder.mPosition = holder.getAdapterPosition();
            // mContext must already be set through setContext, since the next line reads its
            // resources.
            messageHolder.mContext = mContext;
            messageHolder.density = mContext.getResources().getDisplayMetrics().density;
            messageHolder.mScreenWidth = DisplayUtils.getScreenWidth();
            // Selection is stored on the wrapper, not the holder, so a recycled holder takes on
            // the flag of its new row.
            messageHolder.selected = wrapper.isSelected;
            messageHolder.voiceHelper = voiceHelper;
            messageHolder.longClickListener = longClickListener;
            messageHolder.itemClickListener = itemClickListener;
            messageHolder.contentClickListener = contentClickListener;
            messageHolder.actionListener = actionListener;
            messageHolder.sendCallback = sendCallback;
            messageHolder.avatarListener = avatarListener;
            messageHolder.replyListener = replyListener;
            messageHolder.deleteListener = deleteListener;
            messageHolder.resendListener = resendListener;
        }
        holder.bindData(wrapper.item);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Inserts a single row at position 0, notifies that one insertion, then scrolls to position 0
     * only if the caller allows it.
     */
    public synchronized void addMessage(MESSAGE message, boolean canScrollBottom) {
        MessageWrapper<MESSAGE> wrapper = new MessageWrapper<>(message);
        messages.add(0, wrapper);
        notifyItemRangeInserted(0, 1);
        scrollToTopIfNeeded(canScrollBottom);
    }

    /**
     * Scrolls only when the caller allows it and a layout manager has been set.
     */
    public void scrollToTopIfNeeded(boolean canScroll) {
        if (mLayoutManager != null && canScroll) {
            mLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Appends the items at the end in their given order and notifies one range. Example: with 5
     * rows and 3 new items the range is (5, 3); an empty list notifies a range of length 0.
     */
    public void addMessages(List<MESSAGE> items) {
        int lastSize = messages.size();
        MESSAGE message = null;
        for (int i = 0; i < items.size(); i++) {
            message = items.get(i);
            messages.add(new MessageWrapper<>(message));
        }
        notifyItemRangeInserted(lastSize, messages.size() - lastSize);
    }

    /**
     * Linear scan returning the first position whose message id equals messageId, or -1.
     * TextUtils.equals treats two nulls as equal, so a null messageId matches the first message
     * with a null id.
     */
    public synchronized int indexOfMessageId(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            MessageWrapper wrapper = messages.get(i);
            if (wrapper.item instanceof ChatMessage2 && TextUtils.equals(((ChatMessage2) (wrapper.item)).getMsg_id(), messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares msgKey with each message's getMsgType and returns the first position of that type,
     * or -1; messages with an empty type never match.
     */
    public int indexOfMessageKey(String msgKey) {
        for (int i = 0; i < messages.size(); i++) {
            MessageWrapper wrapper = messages.get(i);
            if (wrapper.item instanceof ChatMessage2) {
                ChatMessage2 message = (ChatMessage2) (wrapper.item);
                if (!TextUtils.isEmpty(message.getMsgType()) && message.getMsgType().equals(msgKey)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns a new list, so changing it does not touch the adapter; order matches adapter
     * positions and wrappers with a null item are left out.
     */
    public List<MESSAGE> getMessages() {
        List<MESSAGE> dataList = new ArrayList<>();
        for (MessageWrapper wrapper : messages) {
            if (wrapper.item instanceof ChatMessage2) {
                dataList.add((MESSAGE) wrapper.item);
            }
        }
        return dataList;
    }

    /**
     * Item at position 0, the slot addMessage fills; null when the list is empty.
     */
    public MESSAGE getFirstMessage() {
        if (messages.size() == 0) {
            return null;
        } else {
            return (MESSAGE) (messages.get(0)).item;
        }
    }

    /**
     * Returns null both for an empty list and for a position out of range, since the index error
     * is caught and printed.
     */
    public MESSAGE getMessage(int postion) {
        try {
            if (messages.size() == 0) {
                return null;
            } else {
                return (MESSAGE) (messages.get(postion)).item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as replaceMessage: looks up the row by the message's own id and swaps in a new wrapper.
     */
    public void updateMessage(MESSAGE message) {
        replaceMessageById(message.getMsg_id(), message);
    }

    /**
     * Unlike replaceMessageById, changes the stored message object in place and keeps its wrapper,
     * so the selection flag survives. Only the first message with a matching id is updated and
     * refreshed.
     */
    public void updateVoiceListened(MESSAGE message) {

        try {
            for (int i = 0; i < messages.size(); i++) {
                MessageWrapper wrapper = messages.get(i);
                if (wrapper.item instanceof ChatMessage2) {
                    ChatMessage2 oldMsg = (ChatMessage2) (wrapper.item);
                    if (TextUtils.equals(oldMsg.getMsg_id(), message.getMsg_id())) {
                        oldMsg.setListened(message.getListened());
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("updateVoiceMessageListened, e:" + e.getMessage());
        }
    }

    /**
     * Finds the first message whose room id equals roomID, sets its description to the call time
     * text and refreshes that row. An empty text is only logged and no row changes.
     */
    public void updateCallTime(int roomID, String timeDesrc) {
        try {
            if (TextUtils.isEmpty(timeDesrc)) {
                Logger.d("call log updateMessageCallTime desrc is null, AVRoomID：" + roomID);
                return;
            }
            for (int i = 0; i < messages.size(); i++) {
                MessageWrapper wrapper = messages.get(i);
                if (wrapper.item instanceof ChatMessage2) {
                    ChatMessage2 oldMsg = (ChatMessage2) (wrapper.item);
                    if (oldMsg.getRoomId() == roomID) {
                        oldMsg.setDesrc(timeDesrc);
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("updateMessageCallTime, e:" + e.getMessage());
        }
    }


    /**
     * Replaces the first sent message (getIsSend() of exactly 1) whose id equals the voice bean's
     * id with the given message; received messages with that id are skipped. The new wrapper
     * starts unselected. An exception during the scan, such as a stored message with a null id, is
     * printed and the list stays as it was.
     */
    public void replaceVoiceMessage(MESSAGE message, MessageVoiceBean mvb) {
        try {
            // 找到当前message在列表中的位置
            int position = -1;
            for (int i = 0; i < messages.size(); i++) {
                MessageWrapper wrapper = messages.get(i);
                if (wrapper.item instanceof ChatMessage2) {
                    ChatMessage2 oldMsg = (ChatMessage2) (wrapper.item);
                    if (oldMsg.getIsSend() == 1 && oldMsg.getMsg_id().equals(mvb.getMsg_id())) {
                        position = i;
                        break;
                    }
                }
            }
            if (position >= 0) {
                MessageWrapper<MESSAGE> newWrapper = new MessageWrapper<MESSAGE>(message);
                messages.set(position, newWrapper);
                notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same matching as replaceVoiceMessage, keyed by the video bean's id.
     */
    public void replaceVideoMessage(MESSAGE message, MessageVideoBean messageVideoBean) {
        try {
            // 找到当前message在列表中的位置
            int position = -1;
            for (int i = 0; i < messages.size(); i++) {
                MessageWrapper wrapper = messages.get(i);
                if (wrapper.item instanceof ChatMessage2) {
                    ChatMessage2 oldMsg = (ChatMessage2) (wrapper.item);
                    if (oldMsg.getIsSend() == 1 && oldMsg.getMsg_id().equals(messageVideoBean.getMsg_id())) {
                        position = i;
                        break;
                    }
                }
            }
            if (position >= 0) {
                MessageWrapper<MESSAGE> newWrapper = new MessageWrapper<MESSAGE>(message);
                messages.set(position, newWrapper);
                notifyItemChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replaceMessage(MESSAGE message) {
        replaceMessageById(message.getMsg_id(), message);
    }

    /**
     * Does nothing when oldId is not found. A fresh wrapper replaces the old one, so the row loses
     * any selection; the new message need not carry oldId.
     */
    public void replaceMessageById(String oldId, MESSAGE newMessage) {
        int position = indexOfMessageId(oldId);
        if (position >= 0) {
            final MessageWrapper<MESSAGE> newWrapper = new MessageWrapper<>(newMessage);
            messages.set(position, newWrapper);
            notifyItemChanged(position);
        }
    }

    /**
     * 找到未听取的语音消息
     *
     * @param position  从这条消息开始, 向索引0方向查找
     * @param direction 1:普通语音消息，2：自定义语音消息
     * @return -1表示未找到
     */
    public synchronized int findVoiceMessage(int position, int direction) {
        try {
            // Scans from position toward index 0 and stops at the first message of the requested
            // voice kind with sendStatus 0: its index is returned if readStatus is not 1,
            // otherwise -1 without looking further. Example: starting at 5, if index 4 is such a
            // voice message already read, the result is -1 even when index 3 is unread.
            int count = (messages == null ? 0 : messages.size());
            if (count <= 0) {
                return -1;
            }
            // Any direction other than 1 or 2 skips both loops and returns -1. A position at or
            // past the list size makes get throw, which is caught and also gives -1.
            if (direction == 1) {
                for (int i = position; i >= 0; i--) {
                    MessageWrapper wrapper = messages.get(i);
                    if (wrapper == null) {
                        continue;
                    }
                    // The cast treats every item as a ChatMessage2; a null item is skipped.
                    ChatMessage2 tempMessage = (ChatMessage2) wrapper.item;
                    if (tempMessage == null) {
                        continue;
                    }
                    //只处理语音消息,
                    if (tempMessage.sendStatus == 0 && TextUtils.equals(MessageProtocol.VOICE, tempMessage.getMsgType())) {
                        //查询未读的语音消息
                        if (tempMessage.readStatus != 1) {
                            Logger.e("找到下一条语音了");
                            return i;
                        } else {
                            return -1;
                        }
                    }
                }
            }
            // Same rules as direction 1, matching VOICE_CUSTOM instead of VOICE.
            if (direction == 2) {
                for (int i = position; i >= 0; i--) {
                    MessageWrapper wrapper = messages.get(i);
                    if (wrapper == null) {
                        continue;
                    }
                    ChatMessage2 tempMessage = (ChatMessage2) wrapper.item;
                    if (tempMessage == null) {
                        continue;
                    }

                    //只处理语音消息
                    if (tempMessage.sendStatus == 0 && TextUtils.equals(MessageProtocol.VOICE_CUSTOM, tempMessage.getMsgType())) {
                        //查询未读的语音消息
                        if (tempMessage.readStatus != 1) {
                            return i;
                        } else {
                            return -1;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void removeMessage(MESSAGE message) {
        removeMessageById(message.getMsg_id());
    }

    /**
     * Removes the first row with that id and notifies its removal; an unknown id changes nothing.
     */
    public void removeMessageById(String messageId) {
        try {
            int position = indexOfMessageId(messageId);
            if (position >= 0) {
                messages.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each id is looked up after the previous removals, so the position used is always current.
     * Items not found in the list are skipped.
     */
    public void removeMessages(List<MESSAGE> items) {
        for (MESSAGE message : items) {
            int position = indexOfMessageId(message.getMsg_id());
            if (position >= 0) {
                messages.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Same as removeMessages but keyed by raw ids; each occurrence of an id in the array removes
     * at most one row.
     */
    public void removeMessageIds(String[] ids) {
        for (String id : ids) {
            int position = indexOfMessageId(id);
            if (position >= 0) {
                messages.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void clear() {
        messages.clear();
    }

    /**
     * A null listener is rejected with an exception; exitSelectionMode is the way to drop the
     * listener.
     */
    public void setSelectionListener(final SelectionListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("SelectionListener must not be null.");
        }
        selectionListener = listener;
    }

    /**
     * The listener is cleared first, so the count reset done by clearSelectionState is not
     * reported.
     */
    public void exitSelectionMode() {
        selectionListener = null;
        clearSelectionState();
    }

    /**
     * Keeps only wrappers that are selected and whose item is a NewChatMessage; other ChatMessage2
     * items are not returned even when selected.
     */
    public ArrayList<MESSAGE> getSelectedMessages() {
        ArrayList<MESSAGE> selectedMessages = new ArrayList<>();
        for (MessageWrapper wrapper : messages) {
            if (wrapper.item instanceof NewChatMessage && wrapper.isSelected) {
                selectedMessages.add((MESSAGE) wrapper.item);
            }
        }
        return selectedMessages;
    }

    /**
     * Selected rows are removed by id before the flags and counter are reset.
     */
    public void deleteSelectedMessages() {
        removeMessages(getSelectedMessages());
        clearSelectionState();
    }

    /**
     * Only rows that were selected are unflagged and refreshed. The count and mode are then reset
     * and 0 is reported to the listener, if one is set.
     */
    public void clearSelectionState() {
        for (int position = 0; position < messages.size(); position++) {
            MessageWrapper wrapper = messages.get(position);
            if (wrapper.isSelected) {
                wrapper.isSelected = false;
                notifyItemChanged(position);
            }
        }
        selectionMode = false;
        selectedCount = 0;
        notifySelectionCount();
    }

    private void notifySelectionCount() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedCount);
        }
    }

    public interface MessageEventListener {
        void onMessageEvent(ChatMessage2 message);
    }

    public void setItemClickListener(final ItemClickListener<MESSAGE> listener) {
        itemClickListener = listener;
    }

    /**
     * Builds a click handler bound to one wrapper. With a selection listener set and selection
     * mode on, a click flips the row's flag, adjusts the count and refreshes the row found by
     * message id; otherwise it reports an item click.
     */
    private View.OnClickListener createClickListener(final MessageWrapper wrapper) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null && selectionMode) {
                    wrapper.isSelected = !wrapper.isSelected;
                    if (wrapper.isSelected) {
                        incrementSelectedCount();
                    } else {
                        decrementSelectedCount();
                    }

                    ChatMessage2 message = (ChatMessage2) wrapper.item;
                    notifyItemChanged(indexOfMessageId(message.getMsg_id()));
                } else {
                    onItemClick((MESSAGE) wrapper.item);
                }
            }
        };
    }

    /**
     * Only the count changes here; selectionMode is left as it is.
     */
    private void incrementSelectedCount() {
        selectedCount++;
        notifySelectionCount();
    }

    /**
     * Recomputes selectionMode from the new count: going from 2 to 1 keeps it on, going from 1 to
     * 0 turns it off.
     */
    private void decrementSelectedCount() {
        selectedCount--;
        if (selectedCount > 0) {
            selectionMode = true;
        } else {
            selectionMode = false;
        }
        notifySelectionCount();
    }

    /**
     * Reports the message to itemClickListener when one is set.
     */
    private void onItemClick(MESSAGE message) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(message);
        }
    }

    public void setLongClickListener(LongClickListener<MESSAGE> longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Reports the message to longClickListener when one is set.
     */
    private void onItemLongClick(MESSAGE message) {
        if (longClickListener != null) {
            longClickListener.onLongClick(message);
        }
    }

    public void setContentClickListener(ContentClickListener<MESSAGE> listener) {
        contentClickListener = listener;
    }

    public void setReplyListener(ReplyListener<MESSAGE> replyListener) {
        this.replyListener = replyListener;
    }

    public void setAvatarListener(AvatarListener<MESSAGE> avatarListener) {
        this.avatarListener = avatarListener;
    }

    public void setDeleteListener(DeleteListener<MESSAGE> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setResendListener(ResendListener<MESSAGE> resendListener) {
        this.resendListener = resendListener;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * mContext is needed by every bind; the style goes only to holders created after this call.
     */
    public void setContext(Context context, MessageStyle contextAware) {
        this.mContext = context;
        this.contextAware = contextAware;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Callback from ScrollObserver; passes the deltas on unchanged when a scroll listener is set.
     */
    @Override
    public void onScroll(int dx, int dy) {
        if (scrollListener != null) {
            scrollListener.onScrolled(dx, dy);
        }
    }

    public void setSendCallback(MessageAdapter.SendCallback<MESSAGE> callback) {
        this.sendCallback = callback;
    }

    public void setActionListener(MessageAdapter.ItemActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Writes the static field, so the value is shared by every MessageAdapter instance.
     */
    public void setSharedDbHelper(FaceOrderCallback sharedDbHelper) {
        MessageAdapter.sharedDbHelper = sharedDbHelper;
    }

    /**
     * Removes the registry entry keyed by the holder's adapter position; once the item has been
     * removed that position can be RecyclerView.NO_POSITION (-1), which is passed as is.
     */
    public void detachHolder(MessageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ViewHolderRegistry.getInstance().remove(holder.getAdapterPosition());
    }

    /**
     * Releases the whole registry when the adapter leaves its RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        ViewHolderRegistry.getInstance().release();
    }

    /**
     * This class and the holder classes below each declare the (View, boolean) constructor that
     * inflateHolder looks up by reflection and pass it to their base holder.
     */
    static class TextCompatHolder extends ChatTextCompatViewHolder<ChatMessage2> {

        public TextCompatHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class ShareHonorHolder extends ChatShareHonorViewHolder<ChatMessage2> {

        public ShareHonorHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class TruthHolder extends ChatTruthViewHolder<ChatMessage2> {

        public TruthHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class HintHolder extends UserCardViewHolder<ChatMessage2> {

        public HintHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class HeaderHolder extends UserCardViewHolder<ChatMessage2> {

        public HeaderHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class VideoCustomHolder extends ChatVideoCustomViewHolder<ChatMessage2> {

        public VideoCustomHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class VoiceCustomHolder extends ChatVoiceCustomViewHolder<ChatMessage2> {

        public VoiceCustomHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class CustomExtHolder extends ChatCustomExtViewHolder<ChatMessage2> {

        public CustomExtHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class CustomHolder extends ChatCustomViewHolder<ChatMessage2> {

        public CustomHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class VideoHolder extends ChatVideoViewHolder<ChatMessage2> {

        public VideoHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class PhotoHolder extends ChatImageViewHolder<ChatMessage2> {

        public PhotoHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class VoiceHolder extends ChatVoiceViewHolder<ChatMessage2> {

        public VoiceHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    static class TextHolder extends ChatTextViewHolder<ChatMessage2> {

        public TextHolder(View itemView, boolean isSend) {
            super(itemView, isSend);
        }
    }

    /**
     * Backs both marriage info view types, built on the photo holder base.
     */
    static class MarriageInfoHolder extends ChatPhotoViewHolder<ChatMessage2> {
                public MarriageInfoHolder(View itemView, boolean isSend) {
                    super(itemView, isSend);
                }
            }

    /**
     * Inner class, so each wrapper belongs to its adapter instance; isSelected is the flag that
     * bindHolder copies to the holder and the click handler flips.
     */
    class MessageWrapper<DATA> {
        private DATA item;
        boolean isSelected;

        MessageWrapper(DATA item) {
            this.item = item;
        }
    }

    /**
     * Receives the selected count after every change.
     */
    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface ResendListener<MESSAGE extends ChatMessage2> {
        void onResend(MESSAGE message);
    }

    public interface DeleteListener<MESSAGE extends ChatMessage2> {
        void onDelete(MESSAGE message);
    }

    public interface ReplyListener<MESSAGE extends ChatMessage2> {
        void onReply(MESSAGE message);
    }

    public interface AvatarListener<MESSAGE extends ChatMessage2> {
        void onAvatarClick(MESSAGE message);
    }

    public interface ItemActionListener<MESSAGE extends ChatMessage2> {
        void onAction(MESSAGE message);
    }

    public interface ScrollListener {
        void onScrolled(int dx, int dy);
    }

    public interface ClassCallback<MESSAGE extends ChatMessage2> {
        void onBind(MESSAGE data, Object item);
    }

    public interface ItemClickListener<MESSAGE extends ChatMessage2> {
        void onItemSelected(MESSAGE message);
    }

    public interface LongClickListener<MESSAGE extends ChatMessage2> {
        void onLongClick(MESSAGE message);
    }

    public interface ContentClickListener<MESSAGE extends ChatMessage2> {
        void onContentClick(MESSAGE message);
    }

    public interface SendCallback<MESSAGE extends ChatMessage2> {
        void onSend(MESSAGE message);
    }

    /**
     * Implemented by holders that need the MessageStyle; inflateHolder calls attachContext once at
     * creation.
     */
    public interface ContextAware {
        void attachContext(MessageStyle messageStyle);
    }

}
