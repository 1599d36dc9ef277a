// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the text stuffer used for styled text.
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends SimpleTextCacheStuffer {
}
