package app.menu.listener;

public class MenuViewModel extends b.q.g_2 {
}
