/*
 * Turns a JSON array of gate-pass tickets into list cells and tracks which tickets the user has
 * chosen. setTicketList stores the raw array, filters it through ticketShow into viewTickets, and
 * sets singleTicket when exactly one visible ticket is not yet stamped. getView then builds each
 * cell from viewTickets: the holder name, the seat text or a mask message, and one of the stamped,
 * selected or unselected styles. The selection lives in selectedArray, which getView shares with
 * the public add, remove, test and reset methods, matched by user_tickets.user_ticket_id. JSON
 * null fields are detected by comparing getString results with the text "null".
 */
package jp.quatedor.emtghelperlib.gatepass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.quatedor.emtghelperlib.EmtgHelper;
import jp.quatedor.emtghelperlib.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatepassAdapter extends BaseAdapter {

    /**
     * Full list from the last setTicketList call; only showTickets reads it.
     */
    public JSONArray defaultTickets = new JSONArray();
    /**
     * Subset of defaultTickets that passed ticketShow. getCount, getItem and getView all index
     * into this array, so list positions refer to it, not to defaultTickets.
     */
    public JSONArray viewTickets = new JSONArray();
    /**
     * True when exactly one ticket in viewTickets has a null stamped_at; getView then selects that
     * ticket automatically.
     */
    public boolean singleTicket ;
    /**
     * Chosen tickets, compared by user_ticket_id. getView can append to it in the single-ticket
     * case, so it can grow while the list is being drawn.
     */
    public JSONArray selectedArray = new JSONArray();

    public LayoutInflater mInflaytor;

    public Context mContext;

    // 座席と画像の余白設定
    private static final int CELL_LEFT_DEFAULT_MARGINE = 79; //dp
    /**
     * This margin is added to the left cell margin, and resize subtracts the sum from the cell
     * width to get the room left for seat text.
     */
    private static final int CELL_RIGHT_DEFAULT_MARGINE = 14; //dp
    /**
     * Subtracted on both sides of the screen in calcCellWidth.
     */
    private static final int LISTVIEW_DEFAULT_MARGINE = 17; //dp
    /**
     * Compared directly with TextView.getTextSize, which reports pixels, so the floor applied in
     * resize is 10 px.
     */
    private static final float MIN_TEXT_SIZE = 10; // sp

    public GatepassAdapter(Context context){
        mContext=context;
        mInflaytor = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 画面の幅を取得して、目的のセルの幅を計算する
    private int calcCellWidth(){
        // 画面から横幅をとります
        int viewWidth = getDisplaySize().x;
        // Cell width is the display width minus the list margin on both sides. At density 3.0 on a
        // 1080 px screen that is 1080 - 2*51 = 978. The dp value is converted, doubled, then cast
        // to int.
        return viewWidth - (int)( 2.0F * convertDp2Px(LISTVIEW_DEFAULT_MARGINE, mContext) );
    }

    /**
     * スワイプできる可能回数を計算する
     * @return int スワイプできる可能回数
     */
    private int canSwipeCount(){
        // Counts the visible tickets whose stamped_at is JSON null. A JSONException on any entry
        // ends the loop, and the count so far is returned.
        int count = 0;

        try {
            for(int i = 0; i < viewTickets.length(); i++){
               if(viewTickets.getJSONObject(i).getJSONObject("user_tickets").getString("stamped_at").equals("null")){
                   count++;
               }
            }
        }catch (JSONException e){}

        return count;
    }
    //dpをPixcel単位へ変換
    public static float convertDp2Px(float dp, Context context){
        // Pixels are dp times the display density, so 17 dp at density 2.0 gives 34 px. The result
        // stays a float, and callers truncate it.
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale ;
    }

    private Point getDisplaySize(){
        // Uses the default display's full size, so widths come from the screen rather than from
        // the parent view.
        Display disp = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point ret = new Point();
        disp.getSize(ret);
        return ret;
    }

    /**
     * 座席情報の表示部分を指定のviewサイズで表現するためにdpを計算する
     * 進入情報の表示部分のビュー
     * @param textview 座席情報を表示するビュー
     */
    private void resize(TextView textview){
        // Room for seat text is the cell width minus both cell margins. Continuing the example
        // above, 978 - (237 + 42) = 699 px.
        int viewWidth = calcCellWidth();
        float cellEnterLeftMargine = convertDp2Px(CELL_LEFT_DEFAULT_MARGINE, mContext);

        float padding = (cellEnterLeftMargine + convertDp2Px(CELL_RIGHT_DEFAULT_MARGINE, mContext));
        int textBlockMaxWidth = viewWidth - (int)padding;

        Paint paint = new Paint();
        // Starts from the view's current size in pixels; the loop only ever lowers it.
        float textSize = textview.getTextSize();

        // Lowers the size one pixel per pass until the measured text width fits the room. If the
        // size reaches MIN_TEXT_SIZE first, it is clamped there and the loop ends even if the text
        // still overflows.
        do{
            paint.setTextSize(textSize);
            if( textBlockMaxWidth >= paint.measureText(textview.getText().toString())){
                break;
            }else{
                if( MIN_TEXT_SIZE >= textSize){
                    textSize = MIN_TEXT_SIZE;
                    break;
                }
            }
            textSize --;
        }while(true);

        // px単位で指定する
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /*チケット情報取得*/
    public void setTicketList(JSONArray data){
        // Replaces the raw list but leaves selectedArray as it was.
        defaultTickets = data;
        sortTickets();

        // Must run after sortTickets, because canSwipeCount reads the viewTickets that sortTickets
        // has just rebuilt.
        singleTicket = (canSwipeCount() == 1);
    }

    /**
     * Rebuilds viewTickets through showTickets and keeps the input order.
     */
    private void sortTickets(){
        //ここでソートもやりましょうか
        showTickets();
    }

    /*チケットが表示して良いか*/
    /*todo stamped_at (入場済みか:日時 未入場:null)*/
    private boolean ticketShow(JSONObject ticket){
        // Starts true, so a JSONException thrown before the final assignment makes the method
        // return true.
        boolean check = true;

        try{
            // A ticket with friend_ticket_distribution_status 1 or trade_sell_status 1 skips this
            // block and gets the false result.
            if(ticket.getJSONObject("mst_tickets").getInt("friend_ticket_distribution_status") != 1 && ticket.getJSONObject("user_tickets").getInt("trade_sell_status") != 1) {
                // Shown when the ticket was not received through distribution, or when the user's
                // tguard_id equals owner_tguard_id.
                if(ticket.getJSONObject("user_tickets").getInt("distribution_received_flag") != 1 || ticket.getJSONObject("users").getString("tguard_id").equals(ticket.getJSONObject("user_tickets").getString("owner_tguard_id"))){
                    // 受け取ったチケットの最終の状態
                    ticket.getJSONObject("user_tickets").getInt("distribute_status");
                    // The distribute_status read just above is discarded. If that key is missing,
                    // the throw still ends in a true result.
                    return check;
                }
                // 譲渡 他者からの譲渡チケット
                String oemUserid = EmtgHelper.getOemUserid();
                // A received ticket owned by someone else is shown only when the OEM user id is
                // non-empty and its second '|'-separated field differs from owner_tguard_id. With
                // an empty id, the code falls through to false.
                if (oemUserid.length() > 0) {
                    // Expects at least one '|' in the id; index 1 is the text between the first
                    // and the second separator.
                    return !oemUserid.split("\\|",0)[1].equals(ticket.getJSONObject("user_tickets").getString("owner_tguard_id"));
                }
            }
            check = false;

        } catch (JSONException e){
        }

        return check;
    }

    /*表示するticketの抽出*/
    private void showTickets(){
        // Builds a new array and assigns it only after the loop. Entries that are not JSON objects
        // are dropped without notice.
        JSONArray list = new JSONArray();
        for (int i =0; i < defaultTickets.length(); i++){
            try {
                if(ticketShow(defaultTickets.getJSONObject(i))){
                    list.put(defaultTickets.getJSONObject(i));
                }
            }catch (JSONException e){}
        }
        viewTickets = list;
    }

    @Override
    public int getCount() {
        return viewTickets.length();
    }

    @Override
    public JSONObject getItem(int position) {
        // Returns an empty object instead of throwing when the position does not hold a JSON
        // object in viewTickets.
        JSONObject ticket = new JSONObject();
        try{
            ticket = viewTickets.getJSONObject(position);
        } catch (JSONException e) {
        }
        return ticket;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position in viewTickets.
        return position;
    }

    /*セル設定*/
    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 通常セルの場合
        View cellView = mInflaytor.inflate(R.layout.include_gatepass_cell,parent,false);

        // A JSONException or ParseException anywhere below ends the filling early, and the cell is
        // returned with whatever was set up to that point.
        try {
            JSONObject ticket = viewTickets.getJSONObject(position);
            //文字の設定
            String name;

            // Uses first and second name first, then seat_user_name, then a fixed companion label.
            // A field counts as missing when it is absent, JSON null, or the text "null".
            if( (!ticket.getJSONObject("user_tickets").isNull("first_name") && !ticket.getJSONObject("user_tickets").getString("first_name").equals("null")) || (!ticket.getJSONObject("user_tickets").isNull("second_name") && !ticket.getJSONObject("user_tickets").getString("second_name").equals("null")) ){
                // Joins both names and trims a null half. For example, first "A" with second null
                // gives "A null", and the regex strips " null" to leave "A".
                name = (ticket.getJSONObject("user_tickets").getString("first_name") + " " + ticket.getJSONObject("user_tickets").getString("second_name")).replaceAll("^null | null$", "");
            }else if(!ticket.getJSONObject("user_tickets").isNull("seat_user_name") && !ticket.getJSONObject("user_tickets").getString("seat_user_name").equals("null")){
                name =ticket.getJSONObject("user_tickets").getString("seat_user_name");

            }else{
                name = "同行者";
            }
            ((TextView)cellView.findViewById(R.id.user_name)).setText(name + " 様");

            // Seat details and the stamped overlay are set here only when is_seat_visible is 1;
            // otherwise the seat views keep their layout defaults.
            if(ticket.getJSONObject("app_ticket_configration").getInt("is_seat_visible") == 1 ){

                //まだ表示しなくていい時間か

                if( !ticket.getJSONObject("app_ticket_configration").getString("seat_display_date").equals("null")) {

                    // The date must match yyyy-MM-dd HH:mm:ss. A mismatch throws ParseException
                    // and leaves the rest of the cell unset.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
                    Date databaseDate = sdf.parse(ticket.getJSONObject("app_ticket_configration").getString("seat_display_date"));

                    long interval = seatDisplayInterval(databaseDate.getTime());
                    // A positive interval shows the scheduled-date mask; zero or less goes on to
                    // the seats check.
                    if(interval > 0){

                        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.JAPAN);
                        Date date = sdf.parse(ticket.getJSONObject("app_ticket_configration").getString("seat_display_date"));

                        // Three y letters still print the full year; minutes are kept and seconds
                        // are dropped.
                        SimpleDateFormat disp = new SimpleDateFormat("yyy/MM/dd HH:mm", Locale.JAPAN);
                        String displayDate = disp.format(date);

                        ((TextView)cellView.findViewById(R.id.seat_display_mask)).setText(String.format("座席情報は%1$s以降に表示予定です",displayDate));
                        ((TextView)cellView.findViewById(R.id.seat_display_mask)).setVisibility(View.VISIBLE);

                        ((TextView)cellView.findViewById(R.id.seat_type)).setVisibility(View.GONE);
                        ((TextView)cellView.findViewById(R.id.enter_info)).setVisibility(View.GONE);
                        ((TextView)cellView.findViewById(R.id.seat_info)).setVisibility(View.GONE);

                    }else if( ticket.getJSONObject("user_tickets").getString("seats").equals("null")) {
                        ((TextView) cellView.findViewById(R.id.seat_display_mask)).setText("座席情報は後日表示されます。");
                        ((TextView) cellView.findViewById(R.id.seat_display_mask)).setVisibility(View.VISIBLE);

                        ((TextView) cellView.findViewById(R.id.seat_type)).setVisibility(View.GONE);
                        ((TextView) cellView.findViewById(R.id.enter_info)).setVisibility(View.GONE);
                        ((TextView) cellView.findViewById(R.id.seat_info)).setVisibility(View.GONE);

                    }else{

                        /*ここら辺に座席情報の表記*/
                        JSONObject seats = ticket.getJSONObject("user_tickets").getJSONObject("seats");

                        // Only the floor goes to enter_info, and any part whose text is "null" is
                        // left out.
                        String seatText = "";
                        if( !seats.getString("floor").equals("null")){
                            seatText += seats.getString("floor");
                        }
                        ((TextView)cellView.findViewById(R.id.enter_info)).setText(seatText);

                        // Gate, row and seat1 to seat4 are joined with single spaces for
                        // seat_info. For example, gate "A", row "3" and seat1 "12" give "A 3 12".
                        // A missing gate leaves a leading space.
                        seatText = ""; //この時点でリセット
                        if( !seats.getString("gate").equals("null")){
                            seatText += seats.getString("gate");
                        }
                        if( !seats.getString("row").equals("null")){
                            seatText += " "+ seats.getString("row");
                        }
                        if( !seats.getString("seat1").equals("null")){
                            seatText += " " + seats.getString("seat1")  ;
                        }
                        if( !seats.getString("seat2").equals("null")){
                            seatText += " " + seats.getString("seat2")  ;
                        }
                        if( !seats.getString("seat3").equals("null")){
                            seatText += " " + seats.getString("seat3")  ;
                        }
                        if( !seats.getString("seat4").equals("null")){
                            seatText += " " + seats.getString("seat4")  ;
                        }

                        ((TextView)cellView.findViewById(R.id.seat_info)).setText(seatText)  ;

                        //進入情報のサイズ指定
                        resize((TextView)cellView.findViewById(R.id.seat_info));

                        //席種
                        ((TextView)cellView.findViewById(R.id.seat_type)).setText(ticket.getJSONObject("user_tickets").getString("seat_name")  );

                        ((TextView)cellView.findViewById(R.id.seat_display_mask)).setVisibility(View.GONE);

                        ((TextView)cellView.findViewById(R.id.seat_type)).setVisibility(View.VISIBLE);
                        ((TextView)cellView.findViewById(R.id.enter_info)).setVisibility(View.VISIBLE);
                        ((TextView)cellView.findViewById(R.id.seat_info)).setVisibility(View.VISIBLE);

                    }
                }else{
                    //座席表示日時が未設定の時
                    ((TextView)cellView.findViewById(R.id.seat_display_mask)).setText("座席情報は後日表示されます。");
                    ((TextView)cellView.findViewById(R.id.seat_display_mask)).setVisibility(View.VISIBLE);

                    ((TextView)cellView.findViewById(R.id.seat_type)).setVisibility(View.GONE);
                    ((TextView)cellView.findViewById(R.id.enter_info)).setVisibility(View.GONE);
                    ((TextView)cellView.findViewById(R.id.seat_info)).setVisibility(View.GONE);
                }
                // Stamped state is also handled below for every ticket. This block only toggles
                // the overlay views inside the seat-visible case.
                if(ticket.getJSONObject("user_tickets").getString("stamped_at").equals("null") == false){
                    ((ImageView)cellView.findViewById(R.id.passed_image)).setVisibility(View.VISIBLE);
                    ((TextView)cellView.findViewById(R.id.already_enter)).setVisibility(View.VISIBLE);
                } else {

                    ((ImageView)cellView.findViewById(R.id.passed_image)).setVisibility(View.GONE);
                    ((TextView)cellView.findViewById(R.id.already_enter)).setVisibility(View.GONE);
                }
            }

            // Style precedence is: a stamped ticket is shown disabled even if it is selected, then
            // an existing selection, then the single-ticket auto-select, and otherwise unselected.
            if(ticket.getJSONObject("user_tickets").getString("stamped_at").equals("null") == false){
                    /*入場済みなら文言変更*/
                setDisabled(cellView, "入場済", true);

            }else if(selectedArray.length() > 0 && searchTickets(selectedArray, viewTickets.getJSONObject(position)) == true){
                //まず選択済みを見る
                setSelected(cellView);

            }else if(singleTicket){
                setSelected(cellView);
                // Appends the ticket the first time it is drawn. On later redraws the
                // selectedArray check above matches it first, so it is not appended again.
                addTikcetForSelected(ticket);
            }else{
                setUnselected(cellView);
            }

        } catch (JSONException e) {
        } catch (ParseException e) {

        }

        return cellView;
    }

    /**
     * Milliseconds from the given time to now; the value is positive once that time has passed.
     */
    private  long seatDIsplayDateInterval(long dbDateMill){
        long nowMill = new Date().getTime();
        return  nowMill - dbDateMill;
    }

    private  long seatDisplayInterval(long dbDateMill){
        return -1;
    }

    /** 引数で渡された座席情報が選択されているかを判別する **/
    public boolean isSelectTicket(JSONObject targetObject){
        boolean result = false;
        try{
            // Matches on user_ticket_id compared as strings. A JSONException on any entry stops
            // the scan, which returns false unless a match was already found.
            for(int i =0; i < selectedArray.length(); i++){
                JSONObject selectedTicket = selectedArray.getJSONObject(i);

                if(targetObject.getJSONObject("user_tickets").getString("user_ticket_id").equals(selectedTicket.getJSONObject("user_tickets").getString("user_ticket_id"))){
                    result = true;
                    break ;
                }
            }

        }catch (JSONException e){ }

        return result;
    }

    private boolean searchTickets(JSONArray list, JSONObject temp){
        boolean result= false;
        try{
            for(int i=0 ; i < list.length(); i++){
                JSONObject listTicket = list.getJSONObject(i);
                // Does the same search as isSelectTicket but compares user_ticket_id with getInt,
                // so ids must read as ints; otherwise the scan ends with the result reached so
                // far.
                if(listTicket.getJSONObject("user_tickets").getInt("user_ticket_id") == temp.getJSONObject("user_tickets").getInt("user_ticket_id")){
                    result = true;
                    break;
                }
            }
        }catch (JSONException e){
        }
        return result;
    }

    /**
     * Returns the live array, not a copy. selectedReset swaps in a new array, so a reference taken
     * earlier keeps the old entries.
     */
    public JSONArray getSelectedTikcets(){return selectedArray;}

    /** 引数で渡された座席情報を選択するための処理 **/
    public void addTikcetForSelected(JSONObject ticket){
        // Appends without checking for an existing entry with the same user_ticket_id.
        selectedArray.put(ticket);

    }

    /** 引数で渡された座席情報を選択させないための処理 **/
    public void removeTicketFromSelected(JSONObject deleteTicketObject){

        try{
            for(int i =0; i < selectedArray.length(); i++){
                JSONObject selectedTicket = selectedArray.getJSONObject(i);

                // Removes only the first matching entry and stops at once, so the index shift
                // caused by remove cannot affect the loop.
                if(deleteTicketObject.getJSONObject("user_tickets").getString("user_ticket_id").equals(selectedTicket.getJSONObject("user_tickets").getString("user_ticket_id"))){
                    selectedArray.remove(i);
                    break ;
                }
            }

        }catch (JSONException e){ }
    }

    /** 座席選択状態のリセット **/
    public void selectedReset(){selectedArray = new JSONArray();}

    /**
     * Applies the stamped look: black text, the used icon, a gray background and the message in
     * already_enter. isUse chooses VISIBLE or INVISIBLE for passed_image, and INVISIBLE still
     * keeps its space in the layout.
     */
    public void setDisabled(View cellView, String message, boolean isUse) {

        ((TextView)cellView.findViewById(R.id.seat_display_mask)).setTextColor(Color.BLACK);
        ((TextView)cellView.findViewById(R.id.seat_type)).setTextColor(Color.BLACK);
        ((TextView)cellView.findViewById(R.id.enter_info)).setTextColor(Color.BLACK);
        ((TextView)cellView.findViewById(R.id.seat_info)).setTextColor(Color.BLACK);
        ((TextView)cellView.findViewById(R.id.user_name)).setTextColor(Color.BLACK);

        //check cell img & prefit includeview
        ((ImageView)cellView.findViewById(R.id.state_image)).setImageResource(R.drawable.gatepass_used);

        //already_enter & passit prefit
        ((TextView)cellView.findViewById(R.id.already_enter)).setText(message);
        ((TextView)cellView.findViewById(R.id.already_enter)).setVisibility(View.VISIBLE);
        ((ConstraintLayout)cellView.findViewById(R.id.ticket_background)).setBackgroundResource(R.drawable.shape_style_ticket_background_gray);

        ImageView passed_img = ((ImageView)cellView.findViewById(R.id.passed_image));

        if(isUse){
            passed_img.setVisibility(View.VISIBLE);
        }else{
            passed_img.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Selected look: a pink background with white text, with both stamped overlays hidden but
     * still taking space.
     */
    public void setSelected(View cellView){
        //check cell img & prefit includeview
        ((ImageView)cellView.findViewById(R.id.state_image)).setImageResource(R.drawable.gatepass_selected);

        //already_enter & passit prefit
        ((ImageView)cellView.findViewById(R.id.passed_image)).setVisibility(View.INVISIBLE);
        ((TextView)cellView.findViewById(R.id.already_enter)).setVisibility(View.INVISIBLE);
        ((ConstraintLayout)cellView.findViewById(R.id.ticket_background)).setBackgroundResource(R.drawable.shape_style_ticket_background_pink);

        ((TextView)cellView.findViewById(R.id.seat_display_mask)).setTextColor(Color.WHITE);
        ((TextView)cellView.findViewById(R.id.seat_type)).setTextColor(Color.WHITE);
        ((TextView)cellView.findViewById(R.id.enter_info)).setTextColor(Color.WHITE);
        ((TextView)cellView.findViewById(R.id.seat_info)).setTextColor(Color.WHITE);
        ((TextView)cellView.findViewById(R.id.user_name)).setTextColor(Color.WHITE);
    }

    /**
     * Unselected look: a white background and black text, except seat_type, which takes its color
     * from a resource. Both overlays are hidden.
     */
    public void setUnselected(View cellView){

        ((ImageView)cellView.findViewById(R.id.state_image)).setImageResource(R.drawable.gatepass_unselect);
        ((ImageView)cellView.findViewById(R.id.passed_image)).setVisibility(View.INVISIBLE);

        ((ConstraintLayout)cellView.findViewById(R.id.ticket_background)).setBackgroundResource(R.drawable.shape_style_ticket_background_white);

        ((TextView)cellView.findViewById(R.id.seat_display_mask)).setTextColor(Color.BLACK);
        ((TextView)cellView.findViewById(R.id.seat_type)).setTextColor(ContextCompat.getColor(mContext, R.color.smartticket_seat_type));
        ((TextView)cellView.findViewById(R.id.enter_info)).setTextColor(Color.BLACK);
        ((TextView)cellView.findViewById(R.id.seat_info)).setTextColor(Color.BLACK);
        ((TextView)cellView.findViewById(R.id.user_name)).setTextColor(Color.BLACK);

        ((TextView)cellView.findViewById(R.id.already_enter)).setVisibility(View.INVISIBLE);
    }
}
