package jp.quatedor.emtghelperlib;

/** EmtgHelperInterfaceのクラス定義
 */
public class EmtgHelperInterface
{
    /** プラグインの結果を通知するためのインターフェース
     */
    public interface PluginInterface
    {
        /** プラグイン結果受信時実行を実装します
         * @param data 結果データ
         */
        void onPluginResult(String data);
    }

    /** ページロード完了を通知するためのインターフェース
     */
    public interface OnLoadInterface
    {
        /**読み込み完了時実行を実装します
         */
        void pageLoaded();
    }

    /** 電話番号を通知するためのインターフェース
     */
    public interface OnGetPhoneNumber
    {
        /**電話番号取得時実行を実装します
         * @param phoneNumber 電話番号
         */
        void getPhoneNumber(String phoneNumber);
    }
}
